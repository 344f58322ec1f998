/*
 * Pairs a page of noun entities with count and paging numbers.
 */
package com.valdaren.discover.model

data class NounExplainInfo(
    var count: Int? = 0,
    var entities: List<NounExplainEntity>? = emptyList(),
    var pageNo: Int? = 0,
    var pageSize: Int? = 0
)
