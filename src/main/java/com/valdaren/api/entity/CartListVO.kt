/*
 * Holds cart items grouped per merchant, a separate list of invalid products, and a VIP price
 * rights flag.
 */
package com.valdaren.api.entity

data class CartListVO(var cartMerchantItemVOList: List<CartMerchantItemVO>? = null,//按商家组装的购物车信息
                      var haveVipPriceRights: Boolean? = null,//VIP权限
                      var cartInvalidVOList: List<CartProductInvalidVO>? = null)
