/*
 * Holds one insurance order as a plain mutable record of ids, user details, payment and policy
 * links, dates and amounts, with no logic of its own.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled later; the data class derives equals, hashCode and copy from all of them. Dates and
 * amounts stay raw strings, unparsed.
 */
data class InsuranceOrder(
        var userSocial: String? = null,
        var createUserId: Long? = null,
        var signpksubId: String? = null,
        var endDate: String? = null,
        var payTime: String? = null,
        var lastUpdateDate: String? = null,
        var companyName: String? = null,
        var kid: Long? = null,
        var userPhone: String? = null,
        var orderStatus: Int? = null,
        var payUrl: String? = null,
        var policyNo: String? = null,
        var policyUrl: String? = null,
        var privatePolicyUrl: String? = null,
        var premium: String? = null,
        var payJournalId: String? = null,
        var annual: String? = null,
        var insuranceProdId: String? = null,
        var createDate: String? = null,
        var validContent: String? = null,
        var amount: String? = null,
        var orderNo: String? = null,
        var lastUpdateUserId: Long? = null,
        var userName: String? = null,
        var userId: Long? = null,
        var companyId: Long? = null,
        var insuranceProdName: String? = null,
        var userCertNo: String? = null,
        var billno: String? = null,
        var startDate: String? = null
)
