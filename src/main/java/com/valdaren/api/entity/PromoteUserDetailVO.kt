/*
 * Mutable holder for one user record: ids, name, phone, image, activation code, and create, update
 * and registration dates kept as strings. Every field is nullable and defaults to null, so a
 * partly filled record is valid.
 */
package com.valdaren.api.entity

data class PromoteUserDetailVO(
	var createUserId: Long? = null,
	var userImg: String? = null,
	var lastUpdateDate: String? = null,
	var lastUpdateUserId: Long? = null,
	var kid: Long? = null,
	var userPhone: String? = null,
	var bdUserId: Long? = null,
	var userName: String? = null,
	var userId: Long? = null,
	var activeCode: String? = null,
	var createDate: String? = null,
	var registerDate: String? = null
)
