/*
 * Holds one customer's display data as nullable strings that all default to null, so an instance
 * can be built empty and filled in later.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode and copy use all six fields, pageType included.
 */
data class CustomerInfoVO(
        /**
         * 客户头像
         */
        var customerHeadImage: String? = null,
        /**
         * 客户URL
         */
        var customerUrl: String? = null,
        /**
         * 客户类型
         */
        var customerType: String? = null,
        /**
         * 从哪里传过来的
         */
        var pageType: String? = null,

        /**
         * 客户ID
         */
        var customerId: String? = null,

        /**
         * 客户名称 患者名称
         */
        var customerName: String? = null
)
