/*
 * One product entry with id, picture, name, three price fields, vipPrice and joinVip, and sales
 * fields; every field may be null.
 */
package com.valdaren.shopping.api

data class SerialItem(
    val kid: Long?,
    val mainPic: String?,
    val productName: String?,
    val vipPrice: Long?,
    val joinVip: Boolean?,
    val originalPrice: Long?,
    val salePrice: Long?,
    val sales: Int?,
    val saleIcon: Int?
)
