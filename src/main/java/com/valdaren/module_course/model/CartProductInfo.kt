/*
 * Describes a single cart line: the SKU, its prices, the quantity and the product identity.
 */
package com.valdaren.module_course.model

import com.valdaren.api.entity.ProductAttributeValueVO
import com.valdaren.api.entity.ProductSkuVO

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so readers must null-check each field. The
 * generated equals compares all thirteen properties, so two lines match only if every value is
 * equal.
 */
data class CartProductInfo(

        var skuSpec: String? = null,
        var skus: List<ProductSkuVO>? = null,
        var num: Int? = null,
        //价格
        var skuSalePrice: Long? = null,
        var attributes: List<ProductAttributeValueVO>? = null,
        var skuPic: String? = null,
        var productKid: Long? = null,
        var cartKid: Long? = null,
        //价格
        var skuVipPrice: Long? = null,
        //名称
        var productName: String? = null,
        var skuKid: Long? = null,
        //类型
        var productClass: Int? = null
) : Serializable
