/*
 * Holds one user record as a mutable data class whose properties are all nullable, so any subset
 * of them can be filled in.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument constructor exists; as a data class, equals,
 * hashCode, toString and copy use all these properties, and dates stay plain strings.
 */
data class CooperationManagerUser (
    var headIcon: String? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var multiLoginFlag: Int? = null,
    var loginFlag: Int? = null,
    var lastLoginDate: String? = null,
    var delFlag: Int? = null,
    var lastLoginIp: String? = null,
    var password: String? = null,
    var loginName: String? = null,
    var customerId: Long? = null,
    var userPosition: String? = null,
    var departmentKid: Long? = null,
    var cooperationId: Long? = null,
    var authType: String? = null,
    var email: String? = null,
    var createDate: String? = null,
    var bindAppUserId: Long? = null,
    var lastUpdateUserId: Long? = null,
    var phone: String? = null,
    var name: String? = null,
    var tenantId: String? = null,
    var userGender: Int? = null,
    var enterpriseId: Long? = null,
    var remarks: String? = null
)
