/*
 * Image string with a width and height that default to 0 until set.
 */
package com.valdaren.module_ui.model

data class InsertImageInfo(
    var width: Int = 0,
    var height: Int = 0,
    var image: String = ""
) {
}
