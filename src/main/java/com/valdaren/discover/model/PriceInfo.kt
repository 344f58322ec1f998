package com.valdaren.discover.model

/**
 * PriceInfo
 */
data class PriceInfo(
    var originalPrice: Long? = null,
    var salePrice: Long? = null
)
