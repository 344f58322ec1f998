/*
 * Data holder whose seven properties are all nullable and default to null, so it can be built with
 * no arguments.
 */
package com.valdaren.api.entity

data class WeekDay(
        var current: Boolean? = null,
        var ddate: String? = null,
        var sdate: String? = null,
        var enable: Boolean? = null,
        var price: Double? = null,
        var num: Int? = null,
        var name: String? = null)
