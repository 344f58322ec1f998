package com.valdaren.api.entity

/**
 * 名称 ： PlanOrder
 * 描述 ： 订单支付真实订单实体
 */
data class PlanOrder(
        var createUserId: Long? = null,
        var planDesc: String? = null,
        var expressAmount: Long? = null,
        var city: String? = null, // 市
        var payTime: String? = null, // 支付时间
        var lastUpdateDate: String? = null, // 最后更新时间
        var kid: Long? = null, // 唯一标识
        var orderStatus: Int? = null, // 订单状态
        var one2oneAmount: Long? = null,
        var delFlag: Int? = null, // 删除标识
        var healthMgrAmount: Long? = null, // 健康管理金额
        var payNo: String? = null, // 支付渠道单号
        var payAmount: Long? = null, // 支付金额
        var province: String? = null, // 省
        var oneoneOrderIds: String? = null, // 一对一订单id
        var planTitle: String? = null, // 方案标题
        var createDate: String? = null, // 创建时间
        var area: String? = null, // 区
        var address: String? = null, // 地址
        var orderIntro: String? = null,
        var orderNo: String? = null, // 订单编号
        var receiver: String? = null, // 收货人
        var lastUpdateUserId: Long? = null, // 最后修改人id
        var placeTime: String? = null, // 下单时间
        var needOrderId: Long? = null, // 顾客需求id
        var paySource: Int? = null,
        var userId: Long? = null, // 下单用户ID
        var mallOrderIds: String? = null, // 商城订单id
        var totalAmount: Long? = null, // 总金额
        var phone: String? = null, // 手机号码
        var totalNum: Int? = null,
        var payChannel: Int? = null, // 支付渠道
        var postCode: String? = null, // 邮政代码
        var servicePlanId: Long? = null, // 方案id
        var payStatus: Int? = null, // 支付状态
        var mallAmount: Long? = null // 商城订单金额
)
