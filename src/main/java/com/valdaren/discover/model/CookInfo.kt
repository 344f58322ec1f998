/*
 * Mutable entry with a kid, a classifyName, an image URL and an Int imgResoure, defaulting to zero
 * or empty.
 */
package com.valdaren.discover.model

data class CookInfo(
        var kid: Long = 0,
        var classifyName: String = "",
        var imgUrl: String = "",
        var imgResoure: Int = 0)
