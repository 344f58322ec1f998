/*
 * Holds one order record as a flat set of mutable, nullable properties, with nested detail lines
 * and two user summaries, and no logic of its own.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an empty instance can be built and filled field by field;
 * the generated equals, hashCode and copy cover all of them, including detailList.
 */
data class HealthMgrOrderVO(
    var courseOrderIds: String? = null,
    var payTime: String? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var descType: Int? = null,
    var description: String? = null,
    var orderStatus: Int? = null,
    var delFlag: Int? = null,
    var duration: Int? = null,
    var payNo: String? = null,
    var payAmount: Long? = null,
    var videoUrl: String? = null,
    var planOrderId: Long? = null,
    var createDate: String? = null,
    var orderNo: String? = null,
    var placeTime: String? = null,
    var paySource: Int? = null,
    var mgrUserId: Long? = null,
    var userId: Long? = null,
    var unit: Int? = null,
    var videoDuration: Int? = null,
    var detailList: List<HealthMgrOrderDetail>? = null,
    var videoCover: String? = null,
    var mgrUser: UserSimpleVO? = null,
    var payChannel: Int? = null,
    var servicePlanId: Long? = null,
    var mgrTotalAmount: Long? = null,
    var payStatus: Int? = null,
    var subNum: Int? = null,
    var user: UserSimpleVO? = null
)
