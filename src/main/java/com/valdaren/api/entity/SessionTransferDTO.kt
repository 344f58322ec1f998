/*
 * Describes moving a session, given by type and id, to a target admin user, with a description.
 */
package com.valdaren.api.entity

data class SessionTransferDTO(

    /**
     * 转移描述
     */
    var description: String? = null,

    /**
     * 会话类型
     */
    var sessionType: String? = null,

    /**
     * 会话id
     */
    var sessionId: String? = null,

    /**
     * 目标客服
     */
    var destAdminUserId: String? = null
)
