/*
 * Holds one examiner's personal and audit fields as a mutable record, keeping dates as plain
 * strings and flags as integer codes.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an empty instance can be built and absent
 * values stay null; generated equals, hashCode and copy cover all nineteen properties.
 */
data class ExaminerInfo(
        var birthday: String? = null,
        var createUserId: Long? = null,
        var address: String? = null,
        var siteUrl: String? = null,
        var gender: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var openId: String? = null,
        var kid: Long? = null,
        var mobile: String? = null,
        var delFlag: Int? = null,
        var userName: String? = null,
        var userId: Long? = null,
        var examinationDate: String? = null,
        var examinerFlag: Int? = null,
        var idcard: String? = null,
        var married: Int? = null,
        var age: Int? = null,
        var createDate: String? = null
)
