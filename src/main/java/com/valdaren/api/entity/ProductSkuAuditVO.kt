package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled in later. equals and hashCode use all fields, so changing any field changes both.
 */
data class ProductSkuAuditVO(
/**
 * 原价
 */
        var originalPrice: Double? = null,
/**
 * 销售价格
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
/**
 * 参与会员价
 */
        var joinVip: Boolean? = null,
/**
 * 图片
 */
        var pic: String? = null,
/**
 * 规格属性
（low，medium，high）
 */
        var spec: String? = null,
/**
 * 限购最小数量
 */
        var purchaseMin: Int? = null,
/**
 * 体积m³
 */
        var volume: Double? = null,
/**
 * 商户Id
 */
        var merchantId: Long? = null,
/**
 * 规格属性ID（属性1id&属性2id）低
（属性1id&属性2id）中
（属性1id&属性2id）高
 */
        var specAttrId: String? = null,
/**
 * 会员价
 */
        var vipPrice: Double? = null,
/**
 * 修改前库存
 */
        var stockOld: Int? = null,
/**
 * 总库存
 */
        var stock: Int? = null,
/**
 * 限购最大数量
 */
        var purchaseMax: Int? = null,
/**
 * sku编码
 */
        var skuCode: String? = null,
/**
 * 规格属性名称
（品牌&属性1&属性2）低
（品牌&属性1&属性2）中
（品牌&属性1&属性2）高
 */
        var specAttrName: String? = null
)
