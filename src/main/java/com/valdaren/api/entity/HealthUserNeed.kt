package com.valdaren.api.entity

/**
 * 需求实体类
 */
data class HealthUserNeed(
        /**
         * 用户id(作者)
         */
        var createUserId: Long? = null,

        /**
         * 用户体重
         */
        var userWeight: Int? = null,

        var lastUpdateDate: String? = null,

        var lastUpdateUserId: Long? = null,

        var kid: Long? = null,

        /**
         * 文字描述
         */
        var description: String? = null,

        /**
         * 需求类型
         */
        var needType: String? = null,

        var userName: String? = null,

        /**
         * 需求状态
         */
        var needStatus: Int? = null,

        /**
         * 语音url
         */
        var audioUrl: String? = null,

        /**
         * 图片url
         */
        var imageUrl: String? = null,

        /**
         * 用户身高
         */
        var userHeight: Int? = null,

        var createDate: String? = null
)
