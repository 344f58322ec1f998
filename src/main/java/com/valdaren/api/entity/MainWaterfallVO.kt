/*
 * Groups an object's id, name, type, picture and tag with its owner's name; every field is a
 * nullable var.
 */
package com.valdaren.api.entity

data class MainWaterfallVO(
        var ownerName: String? = null,
        var kid: Long? = null,
        var objectName: String? = null,
        var tag: String? = null,
        var objectPic: String? = null,
        var gotoType: Int? = null,
        var objectId: String? = null,
        var objectType: Int? = null
)
