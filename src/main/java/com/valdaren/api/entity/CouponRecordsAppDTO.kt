/*
 * Groups product info entries with one product ID and one merchant ID.
 */
package com.valdaren.api.entity

/**
 * Every field defaults to null, allowing construction with no arguments.
 */
data class CouponRecordsAppDTO(

    var proInfos:List<ProInfo>? = null, /*商品的信息*/

    var productId:Long? = null, /*商品ID*/

    var cooperationId:Long? = null /*商家ID*/
)
