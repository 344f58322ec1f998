/*
 * Holds one withdrawal request as a plain data carrier with no logic: channel, source, amount,
 * target account, signature, callback queue and timestamp.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an instance can be created empty and filled
 * later.
 */
data class WithdrawVO(
        var rand: Int?=null, //随机数
        var orderType: String?=null,
        var withdrawChannel: Int?=null, //提现渠道
        var withdrawSource: Int?=null, //提现来源
        var amount: Double?=null, //提现总金额
        var accountNum: String?=null, //提现账户
        var accountUserName: String?=null, //提现账户真实姓名
        var accountType: Int?=null, //账户类型
        var withdrawExt: String?=null, //拓展信息

        var sign: String?=null, //签名
        var callbackQueue: String?=null,
        var timestamp: Long?=null
)
