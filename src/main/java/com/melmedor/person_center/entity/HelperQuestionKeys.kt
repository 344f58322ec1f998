/*
 * Paged list of help keyword entities; every field defaults to null.
 */
package com.melmedor.person_center.entity

data class HelperQuestionKeys(
    var count: Int? = null,
    var entities: List<HelpKeyWordsEntity>? = null,
    var excludeFields: Any? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
)
