/*
 * Holds one page of GoodsEntity items plus a count and paging numbers.
 */
package com.valdaren.discover.model

data class GoodsModel(
    var count: Int = 0,
    var entities: List<GoodsEntity> = listOf(),
    var pageNo: Int = 0,
    var pageSize: Int = 0
)
