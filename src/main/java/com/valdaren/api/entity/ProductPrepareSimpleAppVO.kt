/*
 * Carries a product's presale start and end, delivery start, audit status, state and a current
 * time, all nullable, with every time held as a string.
 */
package com.valdaren.api.entity

data class ProductPrepareSimpleAppVO(
     var currentTime: String? = null,
     var kid: Long? = null,
     var auditStatus: Int? = null,
     var deliveryStartTime: String? = null,
    var preSaleStartTime: String? = null,
    var state: Int? = null,
    var preSaleEndTime: String? = null
)
