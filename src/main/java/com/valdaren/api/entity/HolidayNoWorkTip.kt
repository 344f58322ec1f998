/*
 * Pairs a nullable display flag with nullable tip text, both null until set.
 */
package com.valdaren.api.entity

data class HolidayNoWorkTip(var display: Boolean? = null, var tip: String? = null) {
}
