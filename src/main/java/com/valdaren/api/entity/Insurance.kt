/*
 * Carries one insurance product record; every property is a nullable var defaulting to null, so an
 * instance can start empty and be filled later.
 */
package com.valdaren.api.entity

data class Insurance (
    var prodNo: String? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var insuranceCompanyId: Long? = null,
    var prodName: String? = null,
    var shelveFlag: Int? = null,
    var prodId: String? = null,
    var delFlag: Int? = null,
    var createDate: String? = null,
    var insuranceCompanyName: String? = null
)
