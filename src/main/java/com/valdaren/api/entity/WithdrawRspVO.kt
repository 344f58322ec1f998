package com.valdaren.api.entity

/**
 *
 *提现返回结果
 */
data class WithdrawRspVO(
    var withdrawNo: String? = null,
    var withdrawExt: String? = null,
    var withdrawStatus: Int?= null
)
