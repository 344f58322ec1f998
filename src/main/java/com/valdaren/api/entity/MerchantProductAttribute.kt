/*
 * Describes one merchant product attribute or specification record: its name, JSON-formatted value
 * and rule, type and flags, plus creator, updater and timestamp audit fields.
 */
package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, and the dates are kept as plain strings rather
 * than parsed date types.
 */
data class MerchantProductAttribute(
        var createUserId: Long? = null,
        var attributeValue: String? = null, // 属性值,规则为json格式如果属性为list则返回数组
        var isSuper: Int? = null, // 是否为超级属性,1:是,-1非
        var merchantId: Long? = null,
        var attributeType: Int? = null, // 属性类别 1：属性 2：规格
        var lastUpdateDate: String? = null, // 最后更新时间
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var attributeRule: String? = null, // 属性规则,规则为josn格式如果属性为list则返回数组
        var attributeName: String? = null, // 属性名
        var delFlag: Int? = null, // 1：正常 -1：删除
        var createDate: String? = null // 创建时间
)
