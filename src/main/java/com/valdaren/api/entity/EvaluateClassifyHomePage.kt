/*
 * Carries pricing, count, display and purchase-record values for one classify entry as nullable
 * mutable properties.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so construction needs no arguments.
 */
data class EvaluateClassifyHomePage(var originalPrice: Double? = null, var salePrice: Double? = null, var count:
Int? = null, var description: String? = null, var sort: Int? = null, var pricePeriod: String? = null, var
type: Int? = null, var buyRecord: EvaluateQuestionnaireRecordVO? = null, var imgUrl: String? = null, var
showCount: Int? = null, var showPrice: Int? = null, var classifyCode: String? = null, var free: Boolean?
= null, var classifyName: String? = null)
