package com.valdaren.api.entity

/**
 * 审核直播间记录
 */
data class LectureLiveAuditRecord(

        /**
         * 直播记录id
         */
        var liveKid: Long? = null,
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        /**
         * 审核备注
         */
        var remark: String? = null,
        var createDate: String? = null,
        /**
         * 审核状态
         */
        var status: Int? = null
)
