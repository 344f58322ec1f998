/*
 * Mutable record of phone attributes, activity channel, numeric id and timestamps, with both dates
 * held as plain strings, every field nullable.
 */
package com.valdaren.api.entity

data class UserActivityPhoneAttributes(
    /** 手机归属地  */
    var phoneAttributes: String? = null,
    /** 注册推广渠道  */
    var activityChannel: String? = null,
    /** 最后修改时间  */
    var lastUpdateDate: String? = null,
    /** 编号  */
    var kid: Long? = null,
    /** 创建时间  */
    var createDate: String? = null
)
