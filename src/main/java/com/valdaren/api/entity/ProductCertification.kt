package com.valdaren.api.entity

/**
 * 庄园证书
 */
data class ProductCertification(
        /**
         * 证书类型
         */
       var certType: Int? = null,
        /**
         * 审核人
         */
        var createUserId: Long? = null,
        /**
         * 商品id
         */
        var productId: Long? = null,
        /**
         * 编辑时间
         */
       var lastUpdateDate: String? = null,
        /**
         * 编辑人
         */
        var lastUpdateUserId: Long? = null,
        /**
         *  主键
         */
        var kid: Long? = null,
        /**
         * 是否允许存活
         */
       var allowYield: Int? = null,
        /**
         * 删除状态
         */
        var delFlag: Int? = null,
        /**
         * 防伪码
         */
       var markCode: String? = null,
        /**
         * 证书有效期
         */
       var certEndDate: String? = null,
        /**
         * 证书编号
         */
        var certName: String? = null,
        /**
         * 证书图片
         */
       var certPic: String? = null,
        /**
         * 创建时间
         */
        var createDate: String? = null
)
