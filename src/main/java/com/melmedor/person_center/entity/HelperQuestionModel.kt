/*
 * Paged list of help question entities, with count, page number and size.
 */
package com.melmedor.person_center.entity

data class HelperQuestionModel(
    var count: Int?,
    var entities: List<HelperQuestionEntity>?,
    var pageNo: Int?,
    var pageSize: Int?
)
