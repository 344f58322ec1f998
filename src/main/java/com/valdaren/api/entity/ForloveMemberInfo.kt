/*
 * Holds one member's record in a single data class whose fields all default to null, so it can be
 * built empty and then filled in field by field.
 */
package com.valdaren.api.entity

/**
 * Equality, hashCode and copy use every property, and all are mutable, so changing a field on an
 * instance already stored in a hash-based set or map changes its hash. Dates and times are kept as
 * raw strings.
 */
data class ForloveMemberInfo(
		var createUserId: Long? = null,
		var forbiddenTalkFlag: Int? = null,
		var hostUserId: Long? = null,
		var userImg: String? = null,
		var gender: Int? = null,
		var lastUpdateDate: String? = null,
		var kid: Long? = null,
		var userPhone: String? = null,
		var delFlag: Int? = null,
		var onlineFlag: Int? = null,
		var userAge: Int? = null,
		var activityId: Long? = null,
		var joinTimestamp: Long? = null,
		var appointmentStartTime: String? = null,
		var createDate: String? = null,
		var openStatus: Int? = null,
		var lastUpdateUserId: Long? = null,
		var nickName: String? = null,
		var appointmentEndTime: String? = null,
		var userName: String? = null,
		var userId: Long? = null,
		var aliyunUserId: String? = null,
		var userTokenRole: Int? = null,
		var bespeakId: Long? = null,
		var appointmentDate: String? = null)
