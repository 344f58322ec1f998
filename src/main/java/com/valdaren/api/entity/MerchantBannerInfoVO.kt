/*
 * Holds a merchant banner's values as a mutable record whose every property is nullable and starts
 * null.
 */
package com.valdaren.api.entity

/**
 * Because all fourteen properties default to null, the JVM class also gets a no-argument
 * constructor.
 */
data class MerchantBannerInfoVO(
    var devType: Int? = null,
    var bannerName: String? = null,
    var remark: String? = null,
    var sort: Int? = null,
    var delFlag: Int? = null,
    var imageSource: String? = null,
    var merchantId: Long? = null,
    var gotoSource: String? = null,
    var rebutReason: String? = null,
    var shelveFlag: Int? = null,
    var auditStatus: Int? = null,
    var clickNum: Int? = null,
    var sourceName: String? = null,
    var gotoType: Int? = null
)
