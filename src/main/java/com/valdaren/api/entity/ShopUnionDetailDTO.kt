/*
 * Carries two nullable sizes and a merchant id, all defaulting to null.
 */
package com.valdaren.api.entity

data class ShopUnionDetailDTO(

    var expertSize: Int ?= null,

    var merchantId: Long ?= null,

    var bannerSize: Int ?= null

)
