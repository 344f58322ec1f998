/*
 * Groups a kid list, a type string and one Long value, all defaulting to null.
 */
package com.valdaren.api.entity

data class BatchRequest<T>(
        var data: Long? = null,
        var kidList: MutableList<Long>? = null,
        var type: String? = null
)
