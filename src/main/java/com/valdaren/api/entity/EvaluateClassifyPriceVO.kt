/*
 * Holds one pricing record as mutable nullable properties, all defaulting to null, so an instance
 * can be built empty and filled field by field.
 */
package com.valdaren.api.entity

/**
 * Being a data class, equality, hashing and copy cover all fourteen properties, including the
 * nested record and item list.
 */
data class EvaluateClassifyPriceVO(
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var saleDesc: String? = null,
    var kid: Long? = null,
    var priceType: Int? = null,
    var delFlag: Int? = null,
    var buyRecord: EvaluateQuestionnaireRecordVO? = null,
    var displaySort: Int? = null,
    var saleName: String? = null,
    var classifyCodes: String? = null,
    var shelveFlag: Int? = null,
    var itemList: List<EvaluateClassifyPriceItem>? = null,
    var createDate: String? = null
)
