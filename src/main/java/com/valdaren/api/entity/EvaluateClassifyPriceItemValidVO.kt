/*
 * Carries a price option's code, type, three prices, VIP flag and validity length with unit,
 * without audit fields or display order, and is Serializable so it can pass through Java
 * serialization.
 */
package com.valdaren.api.entity

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming a property changes it.
 */
data  class EvaluateClassifyPriceItemValidVO(
        /**
         * 价格码
         */
        var priceCode: String? = null,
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
         * 定价类型
         */
        var priceType: Int? = null,

        /**
         * vip活动价
         */
        var vipPrice: Double? = null,
        /**
         * 是否参与vip与活动
         */
        var joinVip: Boolean? = null,

        /**
         * 有效时长
         */
        var validTime: Int? = null,
        /**
         * 自定义时间单位
         */
        var timeUnit: String? = null
): Serializable
