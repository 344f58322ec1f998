/*
 * Mutable record of a named batch with an integer delFlag and string creation date.
 */
package com.valdaren.api.entity

data class UserQuestionnaireBatch(
    var kid: Long? = null,
    var name: String? = null,
    var delFlag: Int? = null,
    var createDate: String? = null
)
