/*
 * Holds optional invoice query filters: an apply-time range, an invoice type and paging values.
 */
package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so callers set only what they need.
 */
data class OrderInvoiceQueryDTO(var applyTimeEnd: String? = null,
                                var pageNo: Int? = null,
                                var applyTimeStart: String? = null,
                                var invoiceType: Int? = null,
                                var pageSize: Int? = null)
