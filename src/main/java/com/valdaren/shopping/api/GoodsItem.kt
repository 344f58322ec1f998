/*
 * Holds one product's prices, picture, grading and merchant id; the nullable fields cover values a
 * product may not have.
 */
package com.valdaren.shopping.api

/**
 * Being a data class, equality and copy use all fourteen fields.
 */
data class GoodsItem(
    val kid: Long,
    val productName: String,
    val originalPrice: Int,
    val vipPrice: Int?,
    val salePrice: Int,
    val mainPic: String,
    val grades: String,
    val standard: String,
    val merchantId: Long,
    val preSaleState: Int?,
    val saleIcon: Int?,
    val joinVip: Boolean?,
    val preSaleEndTime: String?,
    val preSaleStartTime: String?
)
