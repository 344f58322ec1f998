/*
 * Holds one order as mutable nullable properties, all defaulting to null, so an instance can start
 * empty and be filled later.
 */
package com.valdaren.api.entity

data class VIPThroughTrainOrderVO(
    var validTimeStart: String? = null,
    var orderNo: String? = null,
    var payTime: String? = null,
    var validTimeEnd: String? = null,
    var days: Int? = null,
    var payChannel: Int? = null,
    var commodityId: Long? = null,
    var paymentAmount: Double? = null,
    var userId: Long? = null,
    var commodityName: String? = null)
