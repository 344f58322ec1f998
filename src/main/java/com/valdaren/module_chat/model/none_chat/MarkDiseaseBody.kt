package com.valdaren.module_chat.model.none_chat

/**
 * 标记疾病请求
 */
data class MarkDiseaseBody(
    var data: String?=null,
    var kid: Long?=null
)
