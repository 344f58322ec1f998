/*
 * Pairs a product SKU id with a quantity, both defaulting null.
 */
package com.valdaren.api.entity

data class ProInfo(
        var productSkuId: Long? = null,
        var productNum: Int? = null)
