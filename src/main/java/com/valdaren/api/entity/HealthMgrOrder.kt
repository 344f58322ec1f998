package com.valdaren.api.entity

/**
 * Every property defaults to null, so a no-argument constructor exists and any field may be
 * absent. Equals and hashCode cover all properties, which are mutable, so changing one alters the
 * hash of an instance already used as a set element or map key.
 */
data class HealthMgrOrder(
        /**课程订单ID*/
        var courseOrderIds: String? = null,
        /**订单号*/
        var orderNo: String? = null,
        /**支付时间*/
        var payTime: String? = null,
        /**修改时间*/
        var lastUpdateDate: String? = null,
        /**下单时间*/
        var placeTime: String? = null,
        /**kid*/
        var kid: Long? = null,
        /**订单状态*/
        var orderStatus: Int? = null,
        /**支付来源*/
        var paySource: Int? = null,
        /**删除标志 1删除*/
        var delFlag: Int? = null,
        /**关联健管师*/
        var mgrUserId: Long? = null,
        /**关联用户*/
        var userId: Long? = null,
        /**时长*/
        var duration:Int? = null,
        /**支付流水*/
        var payNo:String? = null,
        /**0 天 1周  2月*/
        var unit:Int? = null,
        /**支付金额*/
        var payAmount:Long? = null,
        /**支付类型*/
        var payChannel:Int? = null,
        /**关联购买服务包的id*/
        var servicePlanId:Long? = null,
        /**健管师总金额*/
        var mgrTotalAmount:Long? = null,
        /**支付状态*/
        var payStatus:Int? = null,
        /**订阅次数周期*/
        var subNum:Int? = null,
        /**服务包订单ID */
        var planOrderId:Long? = null,
        /**下单时间 */
        var createDate :String? = null

)
