/*
 * Holds one page of topic entities along with a count, page number and page size.
 */
package com.valdaren.module_group.model

data class NewestTopicInfo(
    var count: Int = 0,
    var entities: List<NewestTopicEntity> = listOf(),
    var excludeFields: Any? = Any(),
    var pageNo: Int? = 0,
    var pageSize: Int? = 0
)
