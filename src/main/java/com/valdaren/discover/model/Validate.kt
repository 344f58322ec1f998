/*
 * Holds nullable field constraints: integer length limits, string value limits, a required flag.
 */
package com.valdaren.discover.model

data class Validate(
    var maxLength: Int? = 0,
    var maxValue: String? = "",
    var minLength: Int? = 0,
    var minValue: String? = "",
    var required: Boolean? = false,
    var schemeType: String? = ""
)
