/*
 * Holds one page of GoodsItem entries with page numbers, a count and optional shop details.
 */
package com.valdaren.shopping.api

data class GoodsList(
    val pageNo: Int,
    val pageSize: Int,
    val entities: List<GoodsItem>,
    val count: Int,
    val merchantId: Long?,
    val shopLogo: String?,
    val shopName: String?,
    val productCount: Int?
)
