/*
 * Holds one VIP recharge entry: which user got how many of which recharge type, plus who created
 * and last updated it and when, with dates kept as strings.
 */
package com.valdaren.api.entity

data class BackgroundRechargeVipRecord(
    // 创建人
    var createUserId: Long? = null,
    // 更新时间
    var lastUpdateDate: String? = null,
    // 最后更新人
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    // 充值类型
    var rechargeType: Int? = null,
    // 用户id
    var userId: Long? = null,
    // 充值数量
    var rechargeNum: Int? = null,
    // 创建时间
    var createDate: String? = null
)
