/*
 * Pairs a questionnaire id with its answers; both start as null.
 */
package com.valdaren.api.entity

data class QuestionnaireAnswerDTO(
        var answers: List<Answer>? = null,
        var questionnaireId: Long? = null)
