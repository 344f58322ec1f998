/*
 * Carries two optional counts, both null until a caller sets them.
 */
package com.valdaren.api.entity

data class ReportStatisticResultVO(
    var cityWideCount: Long? = null,//成员的同城排名数值，具体展示内容具体类型具体分析
    var countryWideCount: Long? = null//成员的全国排名数值，具体展示内容具体类型具体分析
) {
}
