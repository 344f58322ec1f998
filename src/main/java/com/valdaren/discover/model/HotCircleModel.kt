/*
 * Pages HotCircleEntity items; unlike GoodsModel, its count and paging fields are nullable.
 */
package com.valdaren.discover.model

data class HotCircleModel(
    var count: Long? = 0,
    var entities: List<HotCircleEntity> = listOf(),
    var excludeFields: Any? = Any(),
    var pageNo: Int? = 0,
    var pageSize: Int? = 0
)
