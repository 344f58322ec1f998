/*
 * Holds a person's body and lifestyle details together with payment and commodity choices in one
 * mutable value.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an empty instance can be built and filled
 * one field at a time. Equality and copy cover all eleven properties.
 */
data class InterventionPlanDTO(

    /**
     * 出生日期
     */
    var birthday: String? = null,

    /**
     * 劳动强度
     */
    var labourLevel: Int? = null,

    /**
     * 金额
     */
    var amount: Double? = null,

    /**
     * 是否有糖尿病家族史
     */
    var sftx: String? = null,

    /**
     * 性别
     */
    var gender: Int? = null,

    /**
     * 是否是初（经）产妇
     */
    var sbqs: String? = null,

    /**
     * 体重
     */
    var weight: Int? = null,

    /**
     * 支付渠道
     */
    var payChannel: Int? = null,

    /**
     * 商品ID
     */
    var commodityId: Long? = null,

    /**
     * 商品类型
     */
    var commodityType: Int? = null,

    /**
     * 身高
     */
    var height: Int? = null
)
