/*
 * Ties an integer score and text content to one record through recordId; every field is nullable.
 */
package com.valdaren.api.entity

data class ConsultationEvaluateDTO(
    //记录id
    var recordId: Long? = null,
    var score: Int? = null,
    //评价内容
    var content: String? = null
)
