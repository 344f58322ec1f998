/*
 * Holds a terminal type and a token, both nullable and defaulting to null.
 */
package com.valdaren.api.entity

 data class CooperationCheckTokenVO (
        /**
         * 终端类型
         */
        var devType: String? = null,
        /**
         * token
         */
        var token: String? = null
)
