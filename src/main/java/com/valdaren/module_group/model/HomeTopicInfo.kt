/*
 * Wraps one page of topic entities with its count, page number and page size.
 */
package com.valdaren.module_group.model

data class HomeTopicInfo(
        var count: Long? = 0L,
        var entities: List<HomeTopicEntity> = emptyList(),
        var excludeFields: Any? = Any(),
        var pageNo: Int? = 0,
        var pageSize: Int? = 0
)
