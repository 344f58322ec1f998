/*
 * Carries one insurance type record with its name, sort number and audit fields, all nullable.
 */
package com.valdaren.api.entity

data class InsuranceType(
	var createUserId: Long? = null,
	var lastUpdateDate: String? = null,
	var lastUpdateUserId: Long? = null,
	var kid: Long? = null,
	var typeName: String? = null,
	var sortNum: Int? = null,
	var delFlag: Int? = null,
	var createDate: String? = null
)
