/*
 * Works out thumbnail display dimensions that stay between a minimum and a maximum side length. It
 * also wraps image URLs through WebPhotoUtil, converting the size from dp to px first. The sizing
 * treats every image as portrait while it works and swaps the result back for landscape images.
 */
package com.bravavel.module_imui.message.utils

import com.valdaren.module_ui.utils.WebPhotoUtil
import com.valdaren.module_ui.utils.extensions.dp2px

object ImageUtils {
fun getThumbnailDisplaySize(srcWidth: Float, srcHeight: Float, dstMaxWH: Float, dstMinWH: Float): ImageSize {
    // When either source side is zero or negative, the result is a square of the minimum size.
    if (srcWidth <= 0 || srcHeight <= 0) return ImageSize(dstMinWH.toInt(), dstMinWH.toInt())
    var srcWidth = srcWidth
    var srcHeight = srcHeight
    val dstWidth: Float
    val dstHeight: Float
    val isVertical: Boolean
    // Work with the shorter side as width; swap back at the end for landscape images
    if (srcHeight < srcWidth) {
        val temp = srcHeight
        srcHeight = srcWidth
        srcWidth = temp
        isVertical = false
    } else {
        isVertical = true
    }
    // If the short side is below the minimum, it scales up to the minimum and the long side is
    // capped at the maximum; for example, 50x400 with min 100 and max 300 gives 100x300, with 800
    // capped.
    if (srcWidth < dstMinWH) {
        dstWidth = dstMinWH
        dstHeight =
            if (dstWidth / srcWidth * srcHeight > dstMaxWH) dstMaxWH else dstWidth / srcWidth * srcHeight
    } else if (srcHeight > dstMaxWH) {
        dstHeight = dstMaxWH
        dstWidth =
            if (srcWidth * (dstMaxWH / srcHeight) < dstMinWH) dstMinWH else srcWidth * (dstHeight / srcHeight)
    } else {
        dstHeight = srcHeight
        dstWidth = srcWidth
    }
    // The float results are truncated by toInt.
    return if (isVertical) {
        ImageSize(
            dstWidth.toInt(),
            dstHeight.toInt()
        )
    } else {
        ImageSize(
            dstHeight.toInt(),
            dstWidth.toInt()
        )
    }
}

fun toWebp(url: String, size:Int): String {
    return WebPhotoUtil.wrapThrumbnail(url,size.dp2px())!!
}
}
