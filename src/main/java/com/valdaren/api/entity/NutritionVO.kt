/*
 * Holds one nutrition record as mutable, nullable fields, all defaulting to null, so it can be
 * built with no arguments.
 */
package com.valdaren.api.entity

data class NutritionVO(
        var defaultMelmeDor: Boolean? = null,
        var memberNo: Long? = null,
        var batchNo: Long? = null,
        var code: String? = null,
        var daily: Boolean? = null,
        var kid: Long? = null,
        var name: String? = null
)
