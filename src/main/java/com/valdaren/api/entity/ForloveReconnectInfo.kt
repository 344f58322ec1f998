package com.valdaren.api.entity

/**
 * 重连信息
 */
data class ForloveReconnectInfo(
        /**
         * 当前用户是否可重连（0否  1 是）
         */
        var reconnectType : Int? = null,

        var forloveActivityUserInfo: ForloveActivityUserInfo? = null
)
