/*
 * Nullable paging query: page number and size, string time range, product kid and status.
 */
package com.valdaren.api.entity

data class ProductAuditForMerchantDTO(
        var pageNo: Int? = null,
        var pageSize: Int? = null,
        var startTime: String? = null,
        var endTime: String? = null,
        var productKid: Long? = null,
        var status: Int? = null
)
