package com.valdaren.api.entity

/**
 * 【中台-业务】运费模板列表VO
 *
 */
data class TemplateFreightListVO(
    // 商家编号
    var merchantId: Long? = null,
    // 模板名称
    var templateName: String? = null,
    //【运费模板详情VO】
    var detailVOList: MutableList<TemplateFreightDetailVO>? = null,
    // 主键ID
    var kid: Long? = null,
    // 是否是系统模板
    var wasSystem: Int? = null,
    // 计费方式
    var chargeType: String? = null
)
