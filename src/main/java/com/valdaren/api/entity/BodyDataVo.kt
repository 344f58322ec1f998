/*
 * Pairs a body reading and its integer type with a date string; fields default to null.
 */
package com.valdaren.api.entity

data class BodyDataVo(
    var date: String? = null,
    var record: Double? = null,
    var type: Int? = null
)
