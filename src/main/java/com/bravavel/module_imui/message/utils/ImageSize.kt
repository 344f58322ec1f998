/*
 * Holds a mutable integer width and height pair that thumbnail sizing returns.
 */
package com.bravavel.module_imui.message.utils

data class ImageSize(
    var width :Int,
    var height:Int
)
