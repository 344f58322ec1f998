/*
 * Holds one record whose nounClass field is a Long, the same type as NounClass.kid; every field is
 * mutable, nullable and null by default.
 */
package com.valdaren.api.entity

data class NounInfo(
        var createUserId: Long? = null,
        var nounClass: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var explainContent: String? = null,
        var kid: Long? = null,
        var nounStatus: Int? = null,
        var nounName: String? = null,
        var nounEn: String? = null,
        var delFlag: Int? = null,
        var foodTable: String? = null,
        var createDate: String? = null

)
