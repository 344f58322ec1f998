package com.valdaren.api.entity

/**
 *
 * 贝壳账户日志操作记录
 *
 */
data class ShellAccountLog(var amount: Double? = null, var createUserId: Long? = null, var bizDesc: String? = null, var bizType: Int? = null, var bizTitle: String? = null, var lastUpdateDate: String? = null, var lastUpdateUserId: Long? = null, var accountType: Int? = null, var kid: Long? = null, var extInfos: String? = null, var currentAmount: Double? = null, var remark: String? = null, var delFlag: Int? = null, var roleType: Int? = null, var transactionTime: String? = null, var shellAccountId: Long? = null, var userId: Long? = null, var actionType: Int? = null, var recordTime: String? = null, var bizId: Long? = null, var createDate: String? = null)
