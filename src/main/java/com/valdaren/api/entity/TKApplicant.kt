/*
 * Carries one applicant's personal and identity-document details as plain values.
 */
package com.valdaren.api.entity

/**
 * All properties default to null, so any subset may be set.
 */
data class TKApplicant(
    var birthday: String?=null,
    var phone: String?=null,
    var sex: String?=null,
    var name: String?=null,
    var certi_type: String?=null,
    var type: String?=null,
    var certi_no: String?=null,
    var age: Int?=null,
    var email: String?=null
)
