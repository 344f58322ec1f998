/*
 * Bundles an address, member kids, a report flag and DietForm entries; every field defaults to
 * null.
 */
package com.valdaren.api.entity

data class NutritionAnalysisForm(
        var address: String? = null,
        var memberKids: List<String>? = null,//健康管理成员kid的list集合。
        var returnReportKid: Boolean? = null,//是否返回报告kid
        var diets: List<DietForm>? = null //饮食记录
)
