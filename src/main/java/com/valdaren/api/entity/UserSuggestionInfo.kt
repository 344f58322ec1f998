/*
 * Holds suggestionContent for a userId, plus audit fields; every property is nullable and defaults
 * to null.
 */
package com.valdaren.api.entity

data class UserSuggestionInfo(

	var createUserId: Long? = null,

	var resourceUrl: String? = null,

	var lastUpdateDate: String? = null,

	var lastUpdateUserId: Long? = null,

	var kid: Long? = null,
	var delFlag: Int? = null,

	var suggestionContent: String? = null,

	var userId: Long? = null,

	var createDate: String? = null
)
