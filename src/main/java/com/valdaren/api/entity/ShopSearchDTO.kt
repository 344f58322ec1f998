/*
 * Holds shop search filters and paging values; every field defaults to null.
 */
package com.valdaren.api.entity

data class ShopSearchDTO(
        var serviceKid: Long? = null,
        var eshopFlag: Int? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null,
        var shopName: String? = null
)
