/*
 * Value bounds are Strings and length bounds are Ints; each property stays null unless set.
 */
package com.valdaren.api.entity

data class Validate(
    var minValue: String? = null,
    var schemeType: String? = null,
    var maxValue: String? = null,
    var minLength: Int? = null,
    var maxLength: Int? = null,
    var required: Boolean? = null)
