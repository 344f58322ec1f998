/*
 * One SKU's evaluation entry; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class OrderEvaluationSubmitProductDTO(
    var imgs: List<String>? = null,
    var grade: Int? = null,
    var anonymous: Int? = null,
    var content: String? = null,
    var skuKid: Long? = null
)
