package com.valdaren.api.entity

/**
 * 营养师咨询记录表(NutritionConsultationRecord)实体类
 */
data class NutritionConsultationRecordVO(
    //营养师id
    var dietitianId: Long? = null,
    var createUserId: Long? = null,
    //疾病就诊流程1-打开 0-关闭
    var diseaseSendFlag: Int? = null,
    //订单id
    var orderId: Long? = null,
    var lastUpdateDate: String? = null,
    //自增id
    var kid: Long? = null,
    //营养师信息
    var dietitian: UserNutritionistVO? = null,
    //服务对象Id
    var memberKid: Long? = null,
    //咨询者类型 0-本人 1-他人,非必须
    var roleType: Int? = null,
    //开始时间
    var startTime: String? = null,
    //授权类型 1-用户，2-营养师
    var authType: Int? = null,
    var createDate: String? = null,
    var conditioningList: List<UserConditioningInfo> ? = null,
    //首次提交的就诊服务对象信息
    var memberInfo: String? = null,
    var lastUpdateUserId: Long? = null,
    //0-付费咨询，1-惠民服务
    var recordType: Int? = null,
    //咨询状态，0-等待接入，1-咨询中，2-已结束，3已取消，4主动退单
    var sessionStatus: Int? = null,
    //咨询会话id
    var sessionId: String? = null,
    //营养师是否可提供服务
    var dietitianServiceFlag: Boolean? = null,
    //首次提交的身体体征信息
    var conditionings: String? = null,
    //结束时间
    var endTime: String? = null,
    //价格包Id
    var priceId: Long? = null,
    //服务对象
    var user: UserSimpleVO? = null,
    //首次提交的疾病信息
    var diseaseInfo: String? = null,
    //预约状态
    var reserveStatus: Int? = null
)
