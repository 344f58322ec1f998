/*
 * Carries two bind counts as nullable integers, both null by default.
 */
package com.valdaren.api.entity

data class BindCountDTO(

        /**
         * 绑定总人数
         */
        var total: Int?  = null,

        /**
         * 推荐人数
         */
        var recommendCount: Int? = null)
