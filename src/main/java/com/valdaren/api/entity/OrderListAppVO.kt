/*
 * Carries one order's summary fields, its product list and a ProductPrepareSimpleAppVO as plain
 * nullable properties with no logic of its own.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument constructor also exists; equals, hashCode and
 * copy cover all twenty properties, and copy shares the same list reference.
 */
data class OrderListAppVO(
        var orderType: Int? = null,
        var productPrepareSimpleAppVO: ProductPrepareSimpleAppVO? = null,
        var orderNo: String? = null,
        var statusDesc: String? = null,
        var shopLogo: String? = null,
        var merchantKid: Long? = null,
        var orderKid: Long? = null,
        var commodityId: Long? = null,
        var orderInvoiceKid: Long? = null,
        var merchantName: String? = null,
        var verificationCode: String? = null,
        var totalAmount: Long? = null,
        var consultationTag: String? = null,
        var payAmount: Long? = null,
        var evaluateStatus: Int? = null,
        var totalNum: Int? = null,
        var merchantCouponAmount: Long? = null,
        var orderListVOProductVOList: List<OrderListVOProductVO>? = null,
        var payStatus: Int? = null,
        var status: Int? = null
)
