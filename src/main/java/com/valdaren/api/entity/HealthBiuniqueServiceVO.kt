/*
 * Groups the order, product, shop, user and service-period fields of one service record into a
 * single data class. Every property is a nullable var that defaults to null, so an instance can be
 * created empty and filled in field by field. Kotlin generates equals, hashCode, toString and copy
 * from all seventeen constructor properties.
 */
package com.valdaren.api.entity

/**
 * T is used only as the type of nutritistUser, so callers can attach any user object next to the
 * plain nutritistId. Dates and payTime are plain Strings, so no date format is checked here.
 */
data class HealthBiuniqueServiceVO<T>(
        /**
         * 商品skuId
         */
        var productSkuId: Long? = null,

        /**
         * 订单编号
         */
        var orderNo: String? = null,

        /**
         * 商品id
         */
        var productId: Long? = null,

        /**
         * 订单id
         */
        var orderId: Long? = null,

        /**
         * 支付时间
         */
        var payTime: String? = null,

        /**
         * 负责营养师
         */
        var nutritistUser: T? = null,

        /**
         * 商品sku名称
         */
        var productSkuName: String? = null,

        /**
         * 用户 Kid
         */
        var kid: Long? = null,

        /**
         * 客户姓名
         */
        var userName: String? = null,

        /**
         * 用户 Id
         */
        var userId: Long? = null,

        /**
         * 负责营养师 ID
         */
        var nutritistId: Long? = null,

        /**
         * 商品名称
         */
        var productName: String? = null,

        /**
         * 服务开始日期
         */
        var serviceStartDate: String? = null,

        /**
         * 服务状态
         */
        var serviceStatus: Int? = null,

        /**
         * 商户ID
         */
        var shopId: Long? = null,

        /**
         * 转移营养师 ID
         */
        var transferNutritistId: Long? = null,

        /**
         * 服务结束日期
         */
        var serviceEndDate: String? = null
)
