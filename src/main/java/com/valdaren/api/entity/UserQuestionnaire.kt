/*
 * Mutable record holding a user id, a questionnaire id and type, delFlag, and creator and updater
 * ids with dates kept as strings.
 */
package com.valdaren.api.entity

data class UserQuestionnaire(
    var createUserId: Long? = null,
    var lastUpdateDate: String?  = null,
    var lastUpdateUserId: Long?  = null,
    var kid: Long? = null,
    var questionnaireId: Long?  = null,
    var delFlag: Int?  = null,
    var userId: Long? = null,
    var questionnaireType: Int?  = null,
    var createDate: String?  = null
    )
