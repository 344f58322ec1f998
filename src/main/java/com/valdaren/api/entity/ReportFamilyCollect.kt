/*
 * Pairs one family-level report with a list of per-member report collections.
 */
package com.valdaren.api.entity

data class ReportFamilyCollect(
    //家庭评估报告数据
    var familyReport: ReportUnit<IReportUnitData>? = null,
    //成员评估报告数据
    var members: List<EvaluateReportCollect>? = null
)
