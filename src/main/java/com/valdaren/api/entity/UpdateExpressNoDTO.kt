/*
 * Wraps an optional list of OrderExpress entries; the list itself defaults to null.
 */
package com.valdaren.api.entity

data class UpdateExpressNoDTO(
        var expressVOList: List<OrderExpress>? = null
)
