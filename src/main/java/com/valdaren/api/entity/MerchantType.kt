package com.valdaren.api.entity

/**
 * 商家设置表
 */
data class MerchantType (
       /**
        *商家ID
        */
       var merchantId: Long? = null,

       /**
        *平台扣取佣金比例
        */
       var platformCommission: Double? = null,

       /**
        *最后更新时间
        */
       var lastUpdateDate: String? = null,

       var kid: Long? = null,

       /**
        *商家类型
        */
       var merchantType: Long? = null,

       /**
        *创建时间
        */
       var createDate: String? = null
)
