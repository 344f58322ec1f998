/*
 * Holds one order's details as a flat set of nullable, mutable properties, plus a nested product
 * list and one nested product object.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so the class can be built with no arguments and any field left
 * unset stays null until assigned. As a data class, its equals, hashCode, toString and copy all
 * use every constructor property, including the mutable list. Changing that list, or any var,
 * after storing an instance in a hash-based set or map changes its hash code.
 */
data class OrderDetailAppVO(
        var orderType:Int? = null,
        var notes:String? = null,
        var expressAmount:Long? = null,
        var city:String? = null,
        var payTime:String? = null,
        var orderKid:Long? = null,
        var merchantName:String? = null,
        var platCouponAmount:Long? = null,
        var consultationTag:String? = null,
        var addressDetail:String? = null,
        var payAmount:Long? = null,
        var payPlatformDesc:String? = null,
        var evaluateStatus:Int? = null,
        var province:String? = null,
        var orderListVOProductVOList:MutableList<OrderListVOProductVO>? = null,
        var invoiceType:Int? = null,
        var latestExpressTime:String? = null,
        var payTimeoutSeconds:Long? = null,
        var area:String? = null,
        var productPrepareSimpleAppVO : ProductPrepareSimpleAppVO? = null,
        var address:String? = null,
        var orderNo:String? = null,
        var statusDesc:String? = null,
        var receiver:String? = null,
        var placeTime:String? = null,
        var shopLogo:String? = null,
        var merchantKid:Long? = null,
        var commodityId:Long? = null,
        var modifiedAmount:Long? = null,
        var modifiedExpressAmount:Long? = null,
        var verificationCode:String? = null,
        var totalAmount:Long? = null,
        var phone:String? = null,
        var totalNum:Int? = null,
        var merchantCouponAmount:Long? = null,
        var payStatus:Int? = null,
        var latestExpressInfo:String? = null,
        var status:Int? = null
)
