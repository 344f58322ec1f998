/*
 * Models one node of a nested classify tree, with per-node price info and purchase record.
 */
package com.valdaren.api.entity

/**
 * Defaults are null, so children may be null rather than an empty list.
 */
data class EvaluateClassifyNode(var kid: Long? = null, var count: Int? = null, var type: Int? = null, var
buyRecord: EvaluateQuestionnaireRecordVO? = null, var parentId: String? = null, var imgUrl: String? = null,
var priceInfo: EvaluateClassifyPriceItemValidVO? = null, var children: List<EvaluateClassifyNode>? = null,
var packageFlag: Boolean? = null, var name: String? = null, var parentKid: Long? = null,
var id: String? = null, var free: Boolean? = null, var value: String? = null)
