/*
 * Mutable record for one goods item; every property has a default, so a no-argument constructor
 * exists.
 */
package com.valdaren.discover.model

data class GoodsEntity(
    var kid: Long = 0,
    var productName: String = "",
    var originalPrice: Int = 0,
    var salePrice: Int = 0,
    var mainPic: String = "",
    var grades: String = "",
    var standard: String = "",
    var preSaleStartTime: Long = 0,
    var preSaleEndTime: Long = 0,
    var preSaleState: Int = 0
)
