/*
 * Holds per-SKU fees, a total fee and per-merchant premiums; each property is nullable and null by
 * default.
 */
package com.valdaren.api.entity

data class CalcExpressVO(
    /**
     * [key:skuKid, value:运费]
     */
    var feeOfProductList: List<KeyValueDTO<Long, Long>>? = null,
    var totalFee: Long? = null,
    /**
     * [key:merchantId, value:溢价]
     */
    var merchantFeeList: List<KeyValueDTO<Long, Long>>? = null
)
