/*
 * Records one order status change, tied to its order through orderKid, with audit fields and a
 * delete flag.
 */
package com.valdaren.api.entity

/**
 * All fields default to null, allowing a no-argument instance.
 */
data class OrderStatusTrail(
    /**
     * 创建人
     */
    var createUserId: Long? = null,
    /**
     * 操作时间
     */
    var recordTime: String? = null,
    /**
     * 最后修改时间
     */
    var lastUpdateDate: String? = null,
    /**
     * 最后修改人
     */
    var lastUpdateUserId: Long? = null,
    /**
     * 记录id
     */
    var kid: Long? = null,
    /**
     * 关联订单
     */
    var orderKid: Long? = null,
    /**
     * 删除标志
     */
    var delFlag: Int? = null,
    /**
     * 创建时间
     */
    var createDate: String? = null,
    /**
     * 状态编码
     */
    var statusCode: Int? = null
)
