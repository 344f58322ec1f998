/*
 * Carries one icon's settings: default and selected text colors and image URLs, label, font, sort
 * value and version, each nullable.
 */
package com.valdaren.api.entity

data class IndexIconConfig (

    var selectedTextColor: String? = null,

    var showText: Boolean? = null,

    var defaultTextColor: String? = null,

    var sort: Int? = null,

    var text: String? = null,

    var textFont: Int? = null,

    var version: Int? = null,

    var defaultImageUrl: String? = null,

    var selectedImageUrl: String? = null
)
