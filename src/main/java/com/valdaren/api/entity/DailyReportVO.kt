/*
 * Carries a daily report as a nullable list of report units plus a nullable integer type.
 */
package com.valdaren.api.entity

data class DailyReportVO(
        var reportUnits: List<ReportUnit<IReportUnitData>>? = null,
        var type: Int? = null
)
