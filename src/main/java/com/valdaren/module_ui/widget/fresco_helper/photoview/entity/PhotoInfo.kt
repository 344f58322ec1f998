package com.valdaren.module_ui.widget.fresco_helper.photoview.entity

import java.io.Serializable

/** One picture of the photo viewer: the full image and, optionally, its thumbnail. */
class PhotoInfo : Serializable {
    var originalUrl: String? = null
    var thumbnailUrl: String? = null
    var width: Int = 0
    var height: Int = 0
}
