/*
 * Carries quantity, cart key and SKU key; all fields nullable.
 */
package com.valdaren.api.entity

data class CartAddDTO(var num: Int? = null,//商品数量
                      var cartKid: Long? = null,//购物车唯一标识
                      var skuKid: Long? = null) //购物车商品SKU编号
