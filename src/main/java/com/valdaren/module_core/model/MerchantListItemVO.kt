/*
 * Carries one merchant's shop data: a score, name, logo and id, tags, labels, coupons and
 * products, plus a main product. Every property is a nullable var defaulting to null, so callers
 * can create it empty and set fields later.
 */
package com.valdaren.module_core.model

import com.valdaren.api.entity.Coupon
import com.valdaren.api.entity.MerchantProductLabel
import com.valdaren.api.entity.ProductCooperationVO
import com.valdaren.api.entity.ProductMainVO

/**
 * The data class generates equals, hashCode and copy() over all fourteen properties, including the
 * nested lists.
 */
data class MerchantListItemVO(var score: Double? = null,
                              var eshopFlag: Int? = null,
                              var activities: List<MerchantProductLabel>? = null,
                              var coupons: List<Coupon>? = null,
                              var products: List<ProductCooperationVO>? = null,
                              var shopLogo: String? = null,
                              var kid: Long? = null,
                              var shopName: String? = null,
                              var serviceScope: String? = null,
                              var recommendFlag: Int? = null,
                              var productMainVO: ProductMainVO? = null,
                              var platformTag: String?=null,
                              var recommendReason:String?=null,
                              var shopTags:List<String>?=null)
