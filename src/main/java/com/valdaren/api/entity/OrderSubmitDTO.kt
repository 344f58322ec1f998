/*
 * Carries an order submission request whose fields are all nullable and default to null, so any
 * field may be absent.
 */
package com.valdaren.api.entity

/**
 * The invoice title in the nested pair is typed Int, not a string.
 */
data class OrderSubmitDTO(var invoiceList: List<KeyValueDTO<Long, KeyValueDTO<Long, Int>>>? = null, // 门店发票list, key:门店id; val:key:发票类型id，val:发票抬头
                          var notesList: List<KeyValueDTO<Long, String>>? = null, // 门店留言备注
                          var platCouponId: Long? = null, // 平台优惠券id
                          var isFromCart: Int? = null, // 是否从购物车提交，0-不是，1-是
                          var addressKid: Long? = null, // 收货地址kid
                          var merchantCouponIdList: List<KeyValueDTO<Long, Long>>? = null, // 商户优惠券list
                          var productList: List<KeyValueDTO<Long, Int>>? = null // 商品kid和数量
)
