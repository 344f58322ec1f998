/*
 * Groups optional text, image, image info and Report values, each nullable and defaulting to null.
 */
package com.valdaren.module_ui.model

data class EditData(
    var text: String? = null,
    var imageInfo: InsertImageInfo? = null,
    var image: String? = null,
    var report: Report? = null
) {
}
