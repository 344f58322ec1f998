package com.valdaren.api.entity

/**
 * 扩展参数
 */
data class RBExtendInfo
        (
        /**
         * 回调地址
         */
        var callbackURL: String?=null
)
