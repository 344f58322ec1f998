/*
 * Mutable holder of merchant groups, selected products and options for order confirmation; every
 * field defaults to null.
 */
package com.valdaren.module_course.model

import java.util.ArrayList

/**
 * Plain class, so equals and copy are not generated.
 */
class OrderConfirmProps (
    var settleData: ArrayList<CartMerchantItemInfo>? = null,
    var selectedProducts: ArrayList<CartProductInfo>? = null,
    var isFromCart: Int? = null,
    var productClass: Int? = null,
    var targetComponentId: String? = null
)
