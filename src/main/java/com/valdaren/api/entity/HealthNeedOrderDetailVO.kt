/*
 * Groups an order's status, description, planned date and attached resources, with each field
 * nullable and null by default.
 */
package com.valdaren.api.entity

/**
 * resourceList can be null as well as empty, so readers must handle both.
 */
data class HealthNeedOrderDetailVO(
        var orderSource: Int? = null,
        var imageUrl: String? = null,
        var orderStatus: Int? = null,
        var transferDesc: String? = null,
        var delFlag: Int? = null,
        var serverId: Long? = null,
        var orderDesc: String? = null,
        var planDate: String? = null,
        var createDate: String? = null,
        var resourceList: List<HealthNeedOrderDetail>? = null
)
