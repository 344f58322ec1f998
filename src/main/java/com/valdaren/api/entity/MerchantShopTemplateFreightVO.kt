/*
 * Carries one merchant's freight pricing entry as a mutable value object whose fields are all
 * nullable and default to null.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode and copy cover all eight fields, so two entries differing only
 * in kid are unequal.
 */
data class MerchantShopTemplateFreightVO(
        var fristUnit: Double? = null,
        var merchantId: Long? = null,
        var scopeOfActionText: String? = null,
        var kid: Long? = null,
        var scopeOfAction: String? = null,
        var fristPrice: Double? = null,
        var addPrice: Double? = null,
        var addUnit: Double? = null
)
