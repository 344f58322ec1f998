/*
 * Holds one order record as a mutable data class whose fields all default to null, so an instance
 * can start empty and be filled in one field at a time.
 */
package com.valdaren.api.entity

/**
 * Because the class and its fields are mutable, changing any field after an instance is placed in
 * a hash-based set or map changes its hash code, so the entry can no longer be found.
 */
data class HealthNeedOrder(
    var agentId: Long? = null,

    var createUserId: Long? = null,

    var orderSource: Int? = null,

    var lastUpdateDate: String? = null,

    var lastUpdateUserId: Long? = null,

    var kid: Long? = null,

    var orderStatus: Int? = null,

    var transferDesc: String? = null,  // 转车说明

    var delFlag: Int? = null,

    var serverId: Long? = null,        // 服务id

    var planDate: String? = null,      // 服务时间

    var importKid: String? = null,  // 第三方订单id

    var thirdServerId: Long? = null,  // 第三方服务id

    var importType: Int? = null,

    var serverDate: String? = null,

    var imageUrl: String? = null,

    var importCode: Long? = null,      // 第三方code

    var orderDesc: String? = null,     // 订单说明

    var createDate: String? = null
)
