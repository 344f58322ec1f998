package com.valdaren.api.entity

/**
 * 分组
 */

data class HealthButlerGroup(
    var createUserId: Long? = null,
    var groupName: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var shuntStatus: Int? = null,  //分流状态
    var delFlag: Int? = null,
    var shuntWeight: Int? = null,   //分流权重
    var createDate: String? = null
)
