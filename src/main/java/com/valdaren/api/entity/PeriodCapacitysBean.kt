/*
 * Holds one period's usability, number, name and remaining enrolment count, every field nullable.
 */
package com.valdaren.api.entity

data class  PeriodCapacitysBean (
        var usable: Boolean? = null, //期数是否可使用
        var period: Int? = null, //期数
        var periodName: String? = null,//期数名称
        var availableNum: Int? = null //可报名人数
)
