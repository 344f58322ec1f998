package com.valdaren.api.entity

/**
 * 【中台-业务】运费模板详情信息DTO
 *
 */
data class TemplateFreightDetailInfoDTO(
    // 首重
    var fristUnit: Double? = null,
    // 支持配送地区内容
    var scopeOfActionText: String? = null,
    // 主键ID
    var kid: Long? = null,
    // 支持配送地区拼装
    var scopeOfAction: String? = null,
    // 首费（元/首重）
    var fristPrice: Double? = null,
    // 续费（元/续重）
    var addPrice: Double? = null,
    // 续重
    var addUnit: Double? = null
)
