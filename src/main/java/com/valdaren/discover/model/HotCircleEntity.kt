/*
 * Mutable circle record; every property defaults to an empty string or zero.
 */
package com.valdaren.discover.model

data class HotCircleEntity(
    var circleName: String = "",
    var imgUrl: String = "",
    var kid: Long = 0,
    var circleIntroduce: String = ""
)
