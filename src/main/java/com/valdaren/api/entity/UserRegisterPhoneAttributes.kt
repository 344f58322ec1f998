/*
 * Holds one stored phone carrier record, with its key and create and update times kept as strings.
 */
package com.valdaren.api.entity

/**
 * All four fields default to null.
 */
data class UserRegisterPhoneAttributes(
        /**
         *运营商信息
         */
        var phoneAttributes: String? = null,

        /**
         *最后修改时间
         */
        var lastUpdateDate: String? = null,

        /**
         *主键
         */
        var kid: Long? = null,

        /**
         *创建时间
         */
        var createDate: String? = null

)
