package com.valdaren.api.entity

/**
 * 运费模版
 */
data class MerchantTemplateFreight (
       /**
        *创建人
        */
       var createUserId: Long? = null,

       /**
        *商家id
        */
       var merchantId: Long? = null,

       /**
        *模版名称
        */
       var templateName: String? = null,

       /**
        *最后更新时间
        */
       var lastUpdateDate: String? = null,

       /**
        *最后更新人
        */
       var lastUpdateUserId: Long? = null,

       var kid: Long? = null,

       var chargeType: Int? = null,

       /**
        *delFlag
        */
       var delFlag: Int? = null,

       /**
        *创建时间
        */
       var createDate: String? = null
)
