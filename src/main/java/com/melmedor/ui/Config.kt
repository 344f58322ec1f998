/*
 * Holds mutable, all-optional display settings for an item with default and selected states: image
 * URLs, paths, text colour, font, sort and version.
 */
package com.melmedor.ui

data class Config(
    var defaultImageUrl: String? = null,
    var defaultTextColor: String? = null,
    var selectedImageUrl: String? = null,
    var selectedTextColor: String? = null,
    var showText: Boolean = true,
    var sort: Int? = null,
    var textFont: Int? = null,
    var version: Int? = null,
    var text: String? = null,
    var defaultPath: String? = null,
    var selectedPath: String? = null
)
