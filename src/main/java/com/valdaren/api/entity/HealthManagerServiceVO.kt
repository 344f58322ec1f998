/*
 * Holds one health manager service's pricing, description, timing, video and service plan fields
 * as a mutable data class, with a nested provider record and detail list.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any subset of fields filled.
 */
data class HealthManagerServiceVO(
        var salePrice: Double? = null,
        var kid: Long? = null,
        var descType: Int? = null,

        var description: String? = null,
        var title: String? = null,
        var duration: Int? = null,
        var unit: Int? = null,
        var videoDuration: Int? = null,
        var videoUrl: String? = null,

        var manageServer: UserBaseInfoVO? = null,
        var price: Double? = null,
        var detailList: List<HealthManagerServiceDetailVO<String>>? = null,
        var videoCover: String? = null,
        var servicePlanId: Long? = null
)
