package com.valdaren.api.entity

/**
 * 商家审核表
 */
data class MerchantAuth(
        /**
         * 商家ID
         */
        var merchantId: Long? = null,
        /**
         * 最后修改时间
         */
        var lastUpdateDate: String? = null,
        /**
         * 主键
         */
        var kid: Long? = null,
        /**
         * 上传pdf地址
         */
        var authPdf: String? = null,
        /**
         * 审核类型
         */
        var authType: Int? = null,
        /**
         * 创建时间
         */
        var createDate: String? = null
)
