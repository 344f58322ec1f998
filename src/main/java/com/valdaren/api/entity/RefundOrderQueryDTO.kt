/*
 * Carries sixteen optional, mutable values in one data class; each starts as null, so callers set
 * only the ones they need.
 */
package com.valdaren.api.entity

/**
 * The generated copy is shallow, so both list properties stay shared with the original instance.
 */
data class  RefundOrderQueryDTO (

    var createUserId: Long? = null,
    var orderNo: String? = null,
    var lastUpdateDate:String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var userPhone: String? = null,
    var pageSize: Int? = null,
    var refundStatus: Int? = null,
    var refundNo: Long? = null,
    var pageNo: Int? = null,
    var dataList: MutableList<Long>? = null,
    var orderNoset: MutableList<String>? = null,
    var tenantId: Long? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var createDate: String? = null


)
