/*
 * Non-null paging, sorting and merchant values for a store goods request.
 */
package com.valdaren.shopping.api

data class StoreGoodsRequest(
    val limit: Int,
    val merchantId: Long,
    val onlyProduct: Int,
    val pageNumber: Int,
    val sortRise: Int,
    val sortType: Int,
    val start: Int
)
