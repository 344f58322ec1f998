package com.valdaren.api.entity

/**
 * 模版和地区关系表
 * 
 */
data class TemplateShippingRegionVO(
    var templateName: String? = null,

    var kid: Long? = null,

    var templateDesc: String? = null,

    var templateRegion: String? = null,

    var templateRegionString: String? = null


)
