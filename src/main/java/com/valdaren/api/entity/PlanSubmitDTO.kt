/*
 * Carries a plan submission: chosen detail ids, per-detail notes, coupon, payment channel and
 * address, with every field nullable and defaulting to null.
 */
package com.valdaren.api.entity

data class PlanSubmitDTO(var notesList: List<KeyValueDTO<Long, String>>? = null, //计划详情id与代购留言列表
                         var platCouponId: Long? = null, //优惠券id平台
                         var openid: String? = null, //微信支付时用的字段
                         var payChannel: Int? = null, //支付渠道
                         var addressKid: Long? = null, //地址id
                         var detailIdList: MutableList<Long>? = null) //计划详情列表
