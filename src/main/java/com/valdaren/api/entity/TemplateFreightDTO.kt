/*
 * Describes a freight template; every property is nullable and defaults to null.
 */
package com.valdaren.api.entity

/**
 * It holds two separate TemplateFreightDetailDTO slots, Yes and No, and either may be absent.
 */
data class TemplateFreightDTO(var templateName: String?= null, //运费模板名称
                              var kid: Long? = null, //主键id
                              var chargeType: Int? = null, //计费方式
                              var templateFreightDetailDTOYes: TemplateFreightDetailDTO?=null, //免邮模板详细信息 @see TemplateFreightDetailDTO

                              var templateFreightDetailDTONo: TemplateFreightDetailDTO?=null) {
}
