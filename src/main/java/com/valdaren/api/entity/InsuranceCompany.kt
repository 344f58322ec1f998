/*
 * Carries one insurance company record as nullable vars defaulting to null; being a data class,
 * its equality and copy cover every property.
 */
package com.valdaren.api.entity

data class InsuranceCompany (
        var companyId: Long? = null,
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var companyName: String? = null,
        var kid: Long? = null,
        var shelveFlag: Int? = null,
        var description: String? = null,
        var duttyMan: String? = null,
        var phoneNum: String? = null,
        var delFlag: Int? = null,
        var createDate: String? = null
)
