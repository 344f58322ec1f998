/*
 * Pairs a nullable string key with a nullable ProductCategoryVO value, and both default to null.
 */
package com.valdaren.api.entity

data class KeyValueDTO<out T, out T1>(
        var value: ProductCategoryVO? = null,
        var key:String? = null
)
