/*
 * Carries one insurance product record: its company, type, name, price, description and picture,
 * with creation and update audit fields.
 */
package com.valdaren.api.entity

/**
 * All properties default to null, so a no-argument instance can be filled in field by field; price
 * and dates are held as text.
 */
data class InsuranceShow(
	var prodNo: String? = null,
	var createUserId: Long? = null,
	var lastUpdateDate: String? = null,
	var lastUpdateUserId: Long? = null,
	var kid: Long? = null,
	var insuranceType: Long? = null,
	var delFlag: Int? = null,
	var insuranceCompanyName: String? = null,
	var serverUrl: String? = null,
	var insuranceCompanyId: Long? = null,
	var prodName: String? = null,
	var shelveFlag: Int? = null,
	var prodPrice: String? = null,
	var prodDesc: String? = null,
	var prodPic: String? = null,
	var createDate: String? = null
)
