
/*
 * Fits an image into thumbnail bounds. It scales up when the short side is below the minimum,
 * scales down when the long side exceeds the maximum, and keeps the landscape or portrait
 * orientation.
 */
package com.caldezo.chat.common

fun getThumbnailDisplaySize(imageWidth: Float, imageHeight: Float, maxThumbnail: Float, minThumbnail: Float): ImageSize {
    var width = imageWidth
    var height = imageHeight
    var maxSize = maxThumbnail
    // Zero or negative dimensions fall back to a minThumbnail square.
    if (width <= 0 || height <= 0) {
        val size = minThumbnail.toInt()
        return ImageSize(size, size)
    }

    val isHorizontal = height < width

    // work with the short side as width and the long side as height
    if (isHorizontal) {
        val temp = height
        height = width
        width = temp
    }
    if (width < minThumbnail) {
        val p = minThumbnail / width
        width = minThumbnail
        height *= p
        if (height > maxSize) height = maxSize
        maxSize = height
    } else if (height > maxSize) {
        val p = maxSize / height
        width *= p
        height = maxSize
        if (width < minThumbnail) width = minThumbnail
    } else {
        maxSize = height
    }
    // This step restores orientation; every branch above leaves maxSize holding the final long
    // side.
    if (isHorizontal) {
        val temp = width
        width = maxSize
        height = temp
    } else {
        height = maxSize
    }
    return ImageSize(width.toInt(), height.toInt())
}

/**
 * getThumbnailDisplaySize for pixel sizes, under the ImageUtils name that callers use.
 */
object ImageUtils {
    fun getThumbnailDisplaySize(imageWidth: Int, imageHeight: Int, maxThumbnail: Int, minThumbnail: Int): ImageSize =
        com.caldezo.chat.common.getThumbnailDisplaySize(imageWidth.toFloat(), imageHeight.toFloat(), maxThumbnail.toFloat(), minThumbnail.toFloat())
}
