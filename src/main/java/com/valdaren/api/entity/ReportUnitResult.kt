package com.valdaren.api.entity

/**
 * 单元数据返回信息
 */
data class ReportUnitResult(
    var advice: String? = null, //建议
    var stateType: String? = null,//英文代码 小结的类型
    var name: String? = null,//因子名称
    var risk: String? = null,//内容
    var key: String? = null,//因子英文代码
    var tips: String? = null,//对内容的说明

) {
}
