/*
 * Holds a meal entry's kid, description, cover image URL and url, each defaulted.
 */
package com.valdaren.discover.model

data class NutriousMealEntity(
        var kid: Long? = 0,
        var description: String? = "",
        var coverImgUrl: String? = "",
        var url: String? = ""
)
