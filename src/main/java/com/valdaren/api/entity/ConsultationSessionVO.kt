package com.valdaren.api.entity

/**
 * 是否存在咨询会话(之前沟通过)
 */
data class ConsultationSessionVO(
    // 记录id
    var recordId: Long? = null,
    // 服务类型
    var recordType: Int? = null,
    // 服务状态
    var sessionStatus: Int? = null,
    // 角色类型
    var roleType: Int? = null
)
