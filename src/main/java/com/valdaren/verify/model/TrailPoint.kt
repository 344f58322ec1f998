/*
 * One trail sample holding direct, relative x/y, speed and a String timestamp, all nullable.
 */
package com.valdaren.verify.model

data class TrailPoint(
    var direct: Int? = null,
    var relativeX: Float? = null,
    var relativeY: Float? = null,
    var speed: Float? = null,
    var timestamp: String? = null
)
