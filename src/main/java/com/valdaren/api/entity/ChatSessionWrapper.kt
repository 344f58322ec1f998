package com.valdaren.api.entity

/**
 * 会话状态分页数据
 */
data class ChatSessionWrapper(
    var sessionTotalCount: Long?=null,
    var sessionArray: List<SessionStatus>?=null,
    var statusLogKid: Long? =null,
    var incr: Boolean? = null//true 增量数据
)
