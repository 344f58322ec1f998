package com.valdaren.api.entity

//汇总
data class EvaluateReportCollect(
    var accessUserId: Long? = null, //访问人员id
    var batchNo: Long? = null, //批次:第一次,第二次,.
    var createUserId: Long? = null, //创建人
    var memberAge: Double? = null, //年龄
    var lastUpdateDate: String? = null, //最后更新时间
    var lastUpdateUserId: Long? = null, //最后更新人
    var memberGender: Int? = null, //性别
    var readFlag: Int? = null, //阅读标记
    var kid: Long? = null,
    var memberName: String? = null, //孕妈名称
    var delFlag: Int? = null, //删除标记
    var memberKid: Long? = null, //孕妈ID
    var type: String? = null, //类型:评估,卡片
    var showFlag: Int? = null, //显示标记;
    var applicableName: String? = null, //适用人群
    var backFlag: Int? = null, //异常标记
    var name: String? = null, //模板名称
    var applicableCode: String? = null, //适用人群编码
    var memberType: String? = null, //人员类型
    var paymentFlag: Int? = null, //报告购买标识
    var itemNames: String? = null, //检查项目名称
    var channelCode: String? = null, //渠道编码
    var createDate: String? = null //创建时间
)
