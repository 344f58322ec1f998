package com.valdaren.module_chat.model.none_chat

/**
 * @desc： 病史描述类
 */
data class DiseaseInfo(var description: String? = null,
                       var images: String? = null)
