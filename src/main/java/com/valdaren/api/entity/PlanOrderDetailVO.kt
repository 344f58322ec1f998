/*
 * Holds the details of one plan order as a flat record, with amounts as Long, times as String and
 * status or channel codes as Int. It also holds id strings beside nested lists of
 * PlanOneoneOrderVO and OrderDetailAppVO, and one HealthMgrOrderVO.
 */
package com.valdaren.api.entity

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and filled in one field at a time. The generated equals, hashCode and copy cover all
 * properties, including the nested lists.
 */
data class PlanOrderDetailVO(
    var createUserId: Long? = null,
    var planDesc: String? = null,
    var expressAmount: Long? = null,
    var city: String? = null,
    var payTime: String? = null,
    var lastUpdateDate: String? = null,
    var kid: Long? = null,
    var orderStatus: Int? = null,
    var one2oneAmount: Long? = null,
    var delFlag: Int? = null,
    var healthMgrAmount: Long? = null,
    var oneoneOrderList: List<PlanOneoneOrderVO>? = null,
    var payNo: String? = null,
    var payAmount: Long? = null,
    var province: String? = null,
    var oneoneOrderIds: String? = null,
    var planTitle: String? = null,
    var createDate: String? = null,
    var area: String? = null,
    var address: String? = null,
    var orderIntro: String? = null,
    var orderNo: String? = null,
    var receiver: String? = null,
    var lastUpdateUserId: Long? = null,
    var placeTime: String? = null,
    var needOrderId: Long? = null,
    var paySource: Int? = null,
    var userId: Long? = null,
    var mallOrderIds: String? = null,
    var mallOrderList: List<OrderDetailAppVO>? = null,
    var totalAmount: Long? = null,
    var phone: String? = null,
    var totalNum: Int? = null,
    var payChannel: Int? = null,
    var postCode: String? = null,
    var servicePlanId: Long? = null,
    var payStatus: Int? = null,
    var healthMgrOrderVO : HealthMgrOrderVO? = null,
    var mallAmount: Long? = null
)
