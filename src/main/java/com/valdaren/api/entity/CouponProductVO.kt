/*
 * Bundles one coupon with a nullable list of products and an integer flag.
 */
package com.valdaren.api.entity

data class CouponProductVO(
        var flag:Int? = null,
        var coupon: Coupon? = null,
        var productVOS: List<ProductsVO>? = null)
