package com.valdaren.api.entity

/**
 * 需求信息
 */
data class UserDemandPortrayal(
        var birthday: String? = null,
        var addressCode: String? = null,
        var labourLevel: Int? = null,
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var sex: Int? = null,
        var allergy: Int? = null,
        var weight: Int? = null,
        var weightsRecord: String? = null,
        var history: Int? = null,
        var userName: String? = null,
        var userId: Long? = null,
        var lastDemand: String? = null,
        var supplement: String? = null,
        var addressName: String? = null,
        var createDate: String? = null,
        var height: Int? = null
)
