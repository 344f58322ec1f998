/*
 * Holds a user's profile and account fields as one mutable value. Every property is a nullable var
 * that defaults to null, so an instance can be built with no arguments and filled in field by
 * field, and a missing field reads as null rather than failing.
 */
package com.valdaren.api.entity

/**
 * The data class derives equals, hashCode, toString and copy from all properties. Because they are
 * vars, changing one after storing an instance as a HashMap key or in a HashSet changes its hash.
 * Dates are plain Strings that nothing here parses or checks.
 */
data class UserBaseInfo (
     var createUserId: Long? = null,
     var userImg: String? = null,
     var userStatus: Int? = null,
     var cityCode: String? = null,
     var idCard: String? = null,
     var lastUpdateDate: String? = null,
     var kid: Long? = null,
     var userPhone: String? = null,
     var touristFlag: Int? = null,
     var delFlag: Int? = null,
     var myInviteCode: String? = null,
     var userAge: Int? = null,
     var constellation: String? = null,
     var livingPlace: String? = null,
     var registrationId: String? = null,
     var userNickName: String? = null,
     var createDate: String? = null,
     var userBirthday: String? = null,
     var userSignature: String? = null,
     var hometown: String? = null,
     var lastUpdateUserId: Long? = null,
     var userQr: String? = null,
     var demandStatus: Int? = null,
     var userDesc: String? = null,
     var userExt: String? = null,
     var userName: String? = null,
     var userId: Long? = null,
     var activityChannelCode: String? = null,
     var appChannel: String? = null,
     var userBgImg: String? = null,
     var userGenders: Int? = null,
     var vestFlag: Int? = null
)
