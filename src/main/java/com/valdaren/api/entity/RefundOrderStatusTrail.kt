package com.valdaren.api.entity

/**
 * 退款单状态跟踪DTO
 */
data class RefundOrderStatusTrail(

        var createUserId: Long? = null,

        var recordTime: String? = null,

        var lastUpdateDate:String? = null,

        var lastUpdateUserId: Long? = null,

        var kid: Long? = null,

        var orderKid: Long? = null,

        var delFlag: Int? = null,

        var createDate: String? = null,

        var statusCode: Int? = null
)
