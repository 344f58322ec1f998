/*
 * Holds one counselling record as a data class whose properties are all nullable and defaulted, so
 * an instance can be built empty and filled in one field at a time.
 */
package com.valdaren.module_chat.model.none_chat

/**
 * Most defaults are null, but authType starts at 0 and recordType at -1. Generated equals and copy
 * cover every constructor property, including both lists.
 */
data class CounsellingDetailModel(
    var authType: Int? = 0,//咨询类型
    var conditioningList: List<Conditioning>? = null,
    var conditionings: String? = null,
    var createDate: String? = null,
    var createUserId: Long? = null,
    var dietitian: Dietitian? = null,//营养师
    var dietitianId: Long? = null,
    var diseaseInfo: String? = null,
    var diseaseSendFlag: Int? = null,
    var dietitianServiceFlag :Boolean ?= null,
    var endTime: String? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var memberInfo: String? = null,
    var memberKid: Long? = null,
    var priceId: Long? = null,
    var recordType: Int? = -1,
    var reserveStatus: Int? = null,
    var sessionId: String? = null,  //会话id
    var sessionStatus: Int? = null,
    var roleType: Int? = null,  //角色
    var orderId: Long? = null,  //订单kId
    var startTime: String? = null,
    var user: User? = null
)
