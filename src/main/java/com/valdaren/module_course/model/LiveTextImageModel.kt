/*
 * Pairs text with a list of image strings, both defaulting to empty.
 */
package com.valdaren.module_course.model

data class LiveTextImageModel(
    var text: String? = "",
    var imgs: List<String>? = listOf()
)
