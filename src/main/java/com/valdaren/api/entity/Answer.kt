/*
 * Links one answer, given by id and text, to its problem through problemId.
 */
package com.valdaren.api.entity

data class Answer(
    var answerId: Long? = null,
    var description: String? = null,
    var problemId: Long? = null
)
