/*
 * Pairs an optional image and text with an integer sort value, all defaulting to null.
 */
package com.valdaren.api.entity

data class ProductdDetailHtmlDTO(
        var image: String? = null,
        var sort: Int? = null,
        var text: String? = null)
