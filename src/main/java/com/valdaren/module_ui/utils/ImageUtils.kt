/*
 * Reads an image file's pixel width and height without decoding its pixels, returning them as a
 * two-element array in width, height order.
 */
package com.valdaren.module_ui.utils

import android.graphics.BitmapFactory

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

fun File.decodeBounds(): IntArray {
    var ips: InputStream? = null
    try {
        ips = FileInputStream(this)
        return decodeBound(ips)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } finally {
        try {
            if (ips != null) {
                ips.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
    // Reached only when the file cannot be opened, so callers get a width and height of zero.
    return intArrayOf(0, 0)
}

fun decodeBound(ips: InputStream): IntArray {
    val options = BitmapFactory.Options()
    // With this flag set, decodeStream fills outWidth and outHeight but returns no bitmap.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeStream(ips, null, options)
    val width = options.outWidth
    val height = options.outHeight
    return intArrayOf(width, height)
}
