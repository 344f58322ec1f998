/*
 * Holds one product SKU's prices, weight, volume, stock, sales, purchase limits, spec, code and
 * picture. Every property is nullable and defaults to null, so an instance can be built empty and
 * filled field by field.
 */
package com.valdaren.api.entity

/**
 * No rule here ties purchaseMin to purchaseMax, or either limit to stock.
 */
data class ProductSkuVO( //产品规格属性对象
    /**
     * 市场价
     */
    var originalPrice: Double? = null,
    /**
     * 售价
     */
    var salePrice: Double? = null,
    /**
     * 结算价
     */
    var settlePrice: Double? = null,

    /**
     * 重量
     */
    var weight: Double? = null,
    //是否参加v+活动
    var joinVip: Boolean? = null,

    var pic: String? = null,
    /**
     * 销量
     */
    var sales: Int? = null,
    /**
     * 属性
     */
    var spec: String? = null,
    /**
     * 最小起购量
     */
    var purchaseMin: Int? = null,
    /**
     * 体积
     */
    var volume: Double? = null,
    /**
     * VIP价
     */
    var vipPrice: Double? = null,
    /**
     * 库存
     */
    var stock: Int? = null,
    /**
     * 最大起购量
     */
    var purchaseMax: Int? = null,
    /**
     * 商品编码
     */
    var skuCode: String? = null,
    var skuKid: Long? = null
)
