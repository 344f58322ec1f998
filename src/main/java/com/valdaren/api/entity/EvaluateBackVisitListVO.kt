/*
 * Pairs an evaluation number and name with a healthy flag; every field defaults to null.
 */
package com.valdaren.api.entity

data class EvaluateBackVisitListVO(
        var evaluateNo: Long? = null,
        var healthy: Boolean? = null,
        var evaluateName: String? = null
)
