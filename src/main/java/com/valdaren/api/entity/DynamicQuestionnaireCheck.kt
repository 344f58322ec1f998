package com.valdaren.api.entity

/**
 * The entity class for DynamicQuestionnaireCheck.
 */
data class DynamicQuestionnaireCheck(
        var dynamicCode: String? = null,
        var applicableExpr: String? = null,
        var member: EvaluateMember? = null
)
