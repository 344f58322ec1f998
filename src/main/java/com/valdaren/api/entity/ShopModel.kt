/*
 * Holds a shop's imageUrl, kid and shopName; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class ShopModel (
        var imageUrl: String? = null,
        var kid: Long? = null,
        var shopName: String? = null
)
