/*
 * Picker media item extended with a video thumbnail path, plus a constructor that copies a plain
 * picker item field by field; the extension property lets any LocalMedia be asked for its
 * thumbnail.
 */
package com.valdaren.module_common.business.media.album

import com.luck.picture.lib.entity.LocalMedia

data class MyLocalMedia(
        var thumbPathUri: String? = null,//本地图片缩略图地址
        var pathUri: String? = null//本地原文件地址
) : LocalMedia() {
    /** Video thumbnail file (the picker's LocalMedia holds none). */
    var thumbPath: String = ""

    constructor(localMedia: LocalMedia) : this() {
        this.path = localMedia.path
        this.compressPath = localMedia.compressPath
        this.cutPath = localMedia.cutPath
        // This resolves to the extension property below, so a thumbnail carries over only when the
        // source is itself a MyLocalMedia; otherwise it stays empty.
        this.thumbPath = localMedia.thumbPath ?: ""
        this.duration = localMedia.duration
        this.isChecked = localMedia.isChecked
        this.isCut = localMedia.isCut
        this.position = localMedia.position
        this.num = localMedia.num
        this.mimeType = localMedia.mimeType
        this.isCompressed = localMedia.isCompressed
        this.width = localMedia.width
        this.height = localMedia.height
    }
}

/** Thumbnail of an item: only a [MyLocalMedia] holds one. */
val LocalMedia.thumbPath: String
    get() = (this as? MyLocalMedia)?.thumbPath ?: ""
