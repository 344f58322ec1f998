/*
 * Mutable holder for a unit option; every field defaults to null.
 */
package com.valdaren.api.entity

data class OptionalUnit(
    var convertValue: Int? = null,
    var convertUnit: String? = null,
    var defaultFlag: Int? = null,
    var foodUnit: String? = null
)
