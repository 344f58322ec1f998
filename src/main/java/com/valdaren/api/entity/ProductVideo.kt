/*
 * Holds video and cover image strings plus an integer duration, all nullable and null by default.
 */
package com.valdaren.api.entity

data class ProductVideo(
        var coverImgUrl: String? = null,
        var duration: Int? = null,
        var video: String? = null)
