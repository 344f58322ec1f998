package com.valdaren.api.entity

/**
 * All fields default to null, so partially filled payloads still construct; equality compares
 * every field.
 */
data class MerchantServiceConfig(
    var sortNo: Int? = null, //排序编号
    var createUserId: Long? = null, //记录创建人
    var lastUpdateDate: String? = null, //更新时间
    var lastUpdateUserId: Long? = null, //记录更新人
    var examinationFlag: String? = null, //是否是小程序审核使用
    var kid: Long? = null,
    var delFlag: Int? = null, //删除标记
    var serviceName: String? = null, //服务名称/审核替换名称
    var shelveStatus: Int? = null, //上下架状态
    var createDate: String? = null //记录创建时间
)
