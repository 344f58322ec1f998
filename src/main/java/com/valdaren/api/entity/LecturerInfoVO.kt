/*
 * Holds a flat record of user profile, contract and status values, with roles as a nested UserRole
 * list; it has no logic beyond what a Kotlin data class generates.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later; equals and hashCode cover all 28 properties.
 */
data class LecturerInfoVO(
	var commissionRate: Double? = null,
	var userImg: String? = null,
	var userStatus: Int? = null,
	var contractPhotoUrl: String? = null,
	var lastUpdateDate: String? = null,
	var roles: List<UserRole>? = null,
	var userPhone: String? = null,
	var operatorPhone: String? = null,
	var touristFlag: Int? = null,
	var delFlag: Int? = null,
	var userAge: Int? = null,
	var operationDirector: String? = null,
	var registrationId: String? = null,
	var userNickName: String? = null,
	var recommendCover: String? = null,
	var userBirthday: String? = null,
	var recommendFlag: Int? = null,
	var userSignature: String? = null,
	var userQr: String? = null,
	var userDesc: String? = null,
	var userName: String? = null,
	var sortFlag: Int? = null,
	var userId: Long? = null,
	var userBgImg: String? = null,
	var special: String? = null,
	var userUnit: String? = null,
	var userGenders: Int? = null,
	var vestFlag: Int? = null
)
