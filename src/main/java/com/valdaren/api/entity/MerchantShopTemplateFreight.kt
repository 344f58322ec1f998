package com.valdaren.api.entity

/**
 * 商品邮费模板
 */
data class MerchantShopTemplateFreight(

        /** 创建者 */
        var createUserId: Long? = null,

        /** 首件单位 */
        var fristUnit: Double? = null,

        /** 商家ID */
        var merchantId: Long? = null,

        /** 最后更新时间 */
        var lastUpdateDate: String? = null,

        /** 最后更新者 */
        var lastUpdateUserId: Long? = null,

        /** 邮费模板ID */
        var kid: Long? = null,

        /**
         * 模板运费区域(逗号分割)
         * 例如(北京天津),(上海宁波,南京无锡),(其它)
         */
        var scopeOfAction: String? = null,

        /** 模板首件价格 */
        var fristPrice: Double? = null,

        /** 追加价格 */
        var addPrice: Double? = null,

        /** 逻辑删除标识 */
        var delFlag: Int? = null,

        /** 首件追加单位。 */
        var addUnit: Double? = null,

        /** 创建时间。 */
        var createDate: String? = null
)
