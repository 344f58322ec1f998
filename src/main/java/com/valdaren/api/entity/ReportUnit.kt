package com.valdaren.api.entity

/**
 * 报告信息
 */
data class ReportUnit<T>(
    var data: List<T>? = null,    //  数据集
    var unitName: String? = null, //  单元名
    var display: Boolean? = null, //  是否显示
    var unitCode: String? = null, //  单元代码
    var description: String? = null,//  解读描述
    var evaluates: List<ReportUnitResult>? = null, //  结果
    var unitGroup: String? = null,//  单元分组
) {

}
