/*
 * Topic search request: paging values and a name, all nullable.
 */
package com.valdaren.api.entity

data class TopicSearchDTO(
    var pageNo: Int? = null,
    var pageSize: Int? = null,
    var topicName: String? = null
)
