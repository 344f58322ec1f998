/*
 * Carries one order's fields, amounts and nested product list as a single mutable value; every
 * property is nullable and defaults to null, so an instance can be created empty and filled in
 * field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode, toString and copy cover all 21 constructor properties,
 * including the nested product list.
 */
data class OrderListMerchantVO (
        var orderType : Int? = null,

        var notes : String? = null,

        var orderNo : String? = null,

        var statusDesc : String? = null,

        var expressAmount : Long? = null,

        var receiver : String? = null,

        var placeTime : String? = null,

        var orderKid : Long? = null,

        var shopName : String? = null,

        var userId : Long? = null,

        var merchantName : String? = null,

        var platCouponAmount : Long? = null,

        var totalAmount : Long? = null,

        var addressDetail : String? = null,

        var payAmount : Long? = null,

        var merchantId : Long? = null,

        var phone: String? = null,

        var totalNum : Int? = null,

        var merchantCouponAmount : Long? = null,

        var orderListVOProductVOList : List<OrderListVOProductVO>? = null,

        var status : Int? = null



)
