package com.valdaren.api.entity

/**
 * 检测中心列表项
 */
data class ExaminationCenterListItemVO(
        /**
         * 地址
         */
        var address: String? = null,
        /**
         * 中心头像
         */
        var shopLogo: String? = null,
        /**
         * 中心id
         */
        var kid: Long? = null,
        /**
         * 中心名称
         */
        var shopName: String? = null,
        /**
         * 简介
         */
        var briefIntro: String? = null,
        /**
         * 类别
         */
        var type: String? = null
)
