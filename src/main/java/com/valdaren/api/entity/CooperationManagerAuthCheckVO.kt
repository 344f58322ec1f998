/*
 * Carries a permission value paired with its permission type, either of which may stay null.
 */
package com.valdaren.api.entity

data class CooperationManagerAuthCheckVO(
        /**
         * 权限值
         */
        var authValue: String? = null,
        /**
         * 权限类型
         */
        var authType: String? = null
        )
