/*
 * Holds one user's profile as a mutable data class, with most fields typed Any? so each can take a
 * value of any type or null, and equals, hashCode, copy and toString cover every constructor
 * property.
 */
package com.valdaren.module_course.model

/**
 * Each Any? field defaults to a fresh Any() object rather than null, so two default-built
 * instances differ: User() == User() is false because those placeholder objects compare by
 * identity.
 */
data class User(
    var activityChannelCode: Any? = Any(),
    var appChannel: Any? = Any(),
    var cityCode: Any? = Any(),
    var commissionRate: Any? = Any(),
    var constellation: Any? = Any(),
    var contractPhotoUrl: Any? = Any(),
    var createDate: Any? = Any(),
    var createUserId: Any? = Any(),
    var delFlag: Any? = Any(),
    var hometown: Any? = Any(),
    var id: Any? = Any(),
    var idCard: Any? = Any(),
    var kid: Any? = Any(),
    var lastLoginDate: Any? = Any(),
    var lastUpdateDate: Any? = Any(),
    var lastUpdateUserId: Any? = Any(),
    var livingPlace: Any? = Any(),
    var myInviteCode: Any? = Any(),
    var operationDirector: Any? = Any(),
    var registrationId: Any? = Any(),
    var roles: List<Any>? = listOf(),
    var tenantId: Any? = Any(),
    var userAge: Any? = Any(),
    var userBgImg: Any? = Any(),
    var userBirthday: Any? = Any(),
    var userDesc: Any? = Any(),
    var userExt: String? = "",
    var userGenders: Any? = Any(),
    var userId: Any? = Any(),
    var userImg: Any? = Any(),
    var userName: String? = "",
    var userNickName: Any? = Any(),
    var userPhone: Any? = Any(),
    var userQr: Any? = Any(),
    var userRoles: Any? = Any(),
    var userSignature: Any? = Any(),
    var userStatus: Any? = Any(),
    var vestFlag: Any? = Any()
)
