package com.valdaren.api.entity

/**
 * 订单日志
 */
data class OrderLogListVO(

        /**
         * 操作人id
         */
        var operatorUserId: Long? = null,

        /**
         * 操作人角色描述
         */
        var operatorRoleDesc: String? = null,

        /**
         * 内容
         */
        var contents: String? = null,

        /**
         * 操作类型描述
         */
        var operateTypeDesc: String? = null,

        /**
         * 支付状态描述
         */
        var payStatusDesc: String? = null,

        /**
         * 操作时间
         */
        var operateTime: String? = null,

        /**
         * 订单状态描述
         */
        var orderStatusDesc: String? = null

)
