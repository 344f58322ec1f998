/*
 * Holds a tagName with defaultFlag and userNumber, plus audit fields; all properties default to
 * null.
 */
package com.valdaren.api.entity

data class UserTagInfo(
	var createUserId: Long? = null,
	var defaultFlag: Int? = null,
	var lastUpdateDate: String? = null,
	var lastUpdateUserId: Long? = null,
	var kid: Long? = null,
	var delFlag: Int? = null,
	var tagName: String? = null,
	var userNumber: Int? = null,
	var createDate: String? = null

)
