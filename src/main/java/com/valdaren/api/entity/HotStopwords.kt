package com.valdaren.api.entity

/**
 * 功能描述：热门屏蔽词实体类
 */
data class HotStopwords(
        var createUserId: Long?=null,
        /**
         *  最后修改日期
         */
        var lastUpdateDate: String? = null,
        /**
         *  最后修改人
         */
        var lastUpdateUserId: Long? = null,
        /**
         *  主键
         */
        var kid: Long? = null,
        /**
         *  屏蔽的热门词
         */
        var stopWord: String? = null,
        /**
         *  删除标记
         */
        var delFlag: Int? = null,
        /**
         *  创建时间
         */
        var createDate: String? = null
)
