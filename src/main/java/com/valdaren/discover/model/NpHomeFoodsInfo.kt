/*
 * A page of foods; entity list is non-null and defaults empty.
 */
package com.valdaren.discover.model

data class NpHomeFoodsInfo(
    var count: Int? = 0,
    var entities: List<FoodsInfo> = listOf(),
    var excludeFields: Any? = Any(),
    var pageNo: Int? = 0,
    var pageSize: Int? = 0
)
