/*
 * Mutable record pairing a user and a questionnaire with a description text and an integer valid
 * field.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so it builds with no arguments and fills later.
 */
data class UserQuestionnaireAnswer(
    var valid: Int? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var description: String? = null,
    var questionnaireId: Long? = null,
    var userName: String? = null,
    var userId: Long? = null,
    var createDate: String? = null
)
