/*
 * Reports a questionnaire record's validity, purchase state and time window, each optional.
 */
package com.valdaren.api.entity

data class EvaluateQuestionnaireRecordVO(
    var valid: Boolean? = null,
    var bought: Boolean? = null,
    var beginTime: String? = null,
    var endTime: String? = null
)
