/*
 * Holds paging values and a shop-name filter for an examination center search.
 */
package com.valdaren.api.entity

/**
 * Every field defaults to null, so a caller may leave any of them out.
 */
data class ExaminationCenterSearchDTO(
        var pageNo: Int? = null,
        var pageSize: Int? = null,
        var shopName: String? = null
)
