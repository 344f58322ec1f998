/*
 * Holds one merchant's cart products together with that merchant's logo, id and name.
 */
package com.valdaren.module_course.model

import java.io.Serializable
import java.util.ArrayList

/**
 * The product list starts as an empty ArrayList, but it can still be assigned null.
 */
data class CartMerchantItemInfo(

        //logo
        var shopLogo: String? = null,
        //商户ID
        var merchantKid: Long? = null,
        var cartProductVOList: ArrayList<CartProductInfo>? = ArrayList(),
        //商户名称
        var merchantName: String? = null
) : Serializable
