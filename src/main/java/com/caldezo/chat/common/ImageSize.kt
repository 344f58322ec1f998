/*
 * Mutable width and height pair returned by thumbnail sizing.
 */
package com.caldezo.chat.common

data class ImageSize(
    var width: Int,
    var height: Int
)
