package com.valdaren.discover.model

/**
 * 扩展数据model
 */
data class MemberExt(
    var createDate: String? = "",
    var createUserId: Long? = 0,
    var delFlag: Int? = 0,
    var eatPlaceArray: List<String>? = emptyList(),
    var foodForbidArray: List<String>? = emptyList(),
    var height: Int? = 0,
    var kid: Long? = 0,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = 0,
    var memberKid: Long? = 0,
    var pregnant: Int? = 0,
    var sportCount: Int? = 0,
    var sportDuration: Int? = 0,
    var waterQuality: Long? = 0,
    var weight: Int? = 0
)
