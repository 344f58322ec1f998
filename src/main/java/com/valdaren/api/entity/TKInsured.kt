/*
 * Holds an insured person's details as nullable mutable fields, all null by default, nested as the
 * insured value inside TKValidFrontDTO.
 */
package com.valdaren.api.entity

data class TKInsured(
        var birthday: String? = null,
        var phone: String? = null,
        var sex: String? = null,
        var name: String? = null,
        var certi_type: String? = null,
        var type: String? = null,
        var certi_no: String? = null,
        var age: Int? = null,
        var email: String? = null,
        var relation: String? = null//投保人和被保人的关系
)
