package com.valdaren.api.entity

/**
 * 个人报告响应客户端
 */
data class ReportTotal(
    var reportType: String? = null,//报告类型
    var accessUserId: Long? = null,//访问用户unid
    var reportKid: Long? = null,//报告唯一id
    var reportName: String? = null,//报告名称
    var memberAge: Double? = null,//成员年龄
    var memberGender: Int? = null,//用户性别 0 女 1 男
    var groups: List<ReportGroup>? = null,
    var memberName: String? = null,//成员昵称
    var memberType: String? = null,//成员类型
    var classifyCode: String? = null,//分类码
    var memberKid: Long? = null,//成员档案id
    var classifyName: String? = null,//分类项目名
) {


}
