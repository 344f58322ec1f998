package com.valdaren.api.entity

/**
 * 【中台-业务】运费模板详情DTO
 *
 */
data class TemplateFreightDetailDTO (
    // 运费模板详情信息
    var templateFreightDetailInfoDTOList : MutableList<TemplateFreightDetailInfoDTO>? =null,
    // 主键ID
    var kid : Long? =null,
    // 计费方式
    var ruleType : Int? =null,
    //【运费模板详情信息】
    var defaultDTO : TemplateFreightDetailInfoDTO? =null
)
