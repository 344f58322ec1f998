package com.valdaren.module_chat.model

import java.io.Serializable

/**
 * 问诊类
 */
data class CaseModel(
    var case_title: String? = null,
    var case_info: String? = null,
    var case_images: String? = null
) : Serializable
