/*
 * Holds one pricing entry as a mutable record: original, sale and VIP prices, whether VIP applies,
 * a display order, a validity length with its own unit string, and the creator and last-editor
 * ids, with dates kept as strings.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an empty instance can be built and filled in later; the
 * generated equals, hashCode and copy cover all 13 fields, audit fields included.
 */
data class EvaluateClassifyPriceItem (
        /**
         * 创建人kid
         */
        var createUserId: Long ? = null,

        /**
         * 原价
         */
        var originalPrice: Double? = null,

        /**
         * kid
         */
        var priceKid: Long? = null,

        /**
         * 活动价
         */
        var salePrice: Double? = null,

        /**
         * 最后修改时间
         */
        var lastUpdateDate: String? = null,

        /**
         * 最后修改人kid
         */
        var lastUpdateUserId: Long? = null,

        var kid: Long? = null,

        /**
         * 是否参与vip
         */
        var joinVip: Boolean? = null,

        /**
         * 展示序号
         */
        var displaySort: Int? = null,

        /**
         * vip活动价
         */
        var vipPrice: Double? = null,

        /**
         * 有效时长
         */
        var validTime: Int? = null,

        /**
         * 创建日期
         */
        var createDate: String? = null,

        /**
         * 自定义时间单位
         */
        var timeUnit: String? = null
)
