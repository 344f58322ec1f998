/*
 * Groups a dietitian's free-consultation setting with a list of service settings; both may be
 * null.
 */
package com.valdaren.module_chat.model.none_chat

data class DietitianServiceSettingVO(
        //免费咨询配置
        var consultation: Consultation? = null,
        //服务配置
        var services: List<Service>? = null
)
