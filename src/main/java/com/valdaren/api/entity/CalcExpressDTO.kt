/*
 * Holds pairs of SKU id and purchase quantity, plus an address id; both properties may be null.
 */
package com.valdaren.api.entity

data class CalcExpressDTO(
    /**
     * [key:skuKid, value:购买数量]
     */
    var skuWithNumList: List<KeyValueDTO<Long, Int>>? = null,
    var addressKid: Long? = null
)
