/*
 * Holds one explained noun record, with its name, English form and explanation text; every field
 * is nullable but defaults to an empty string or zero.
 */
package com.valdaren.discover.model

data class NounExplainEntity(
    var createDate: String? = "",
    var createUserId: Long? = 0,
    var delFlag: Int? = 0,
    var explainContent: String? = "",
    var foodTable: String? = "",
    var id: Long? = 0,
    var kid: Long? = 0,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = 0,
    var nounClass: Long? = 0,
    var nounEn: String? = "",
    var nounName: String? = "",
    var nounStatus: Int? = 0
)
