package com.valdaren.api.entity

/**
 * The entity class for DynamicQuestionnaireCollect.
 */
data class DynamicQuestionnaireCollect(
        var dynamicCode: String? = null,
        var referFlag: Int? = null,
        var applicableExpr: String? = null,
        var formArray: List<Form>? = null,
        var dynamicName: String? = null,
        var statement: DynamicQuestionnaireStatement? = null,
        var version: Long? = null
)
