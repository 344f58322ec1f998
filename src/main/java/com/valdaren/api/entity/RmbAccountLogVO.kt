/*
 * Holds one account ledger entry as a flat, mutable value object; every field is nullable and
 * defaults to null, so an instance can be created empty and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * Being a data class, it gets equals, hashCode, toString and copy from all constructor properties,
 * so two entries are equal only when every field matches, including kid and the date strings,
 * which are kept as text and not parsed here.
 */
data class RmbAccountLogVO(
        var extInfoHtml: String? = null,
        /*人民币操作金额*/
        var amount: Double? = null,
        /*创建人*/
        var createUserId: Long? = null,
        /*业务描述*/
        var bizDesc: String? = null,
        /*人民币变更的动作类型*/
        var bizType: Int? = null,
        /*业务标题*/
        var bizTitle: String? = null,
        /*原业务系统生成的流水号*/
        var orginBizId: String? = null,
        /*人民币账户id*/
        var rmbAccountId: Long? = null,
        var lastUpdateDate: String? = null,
        /*修改人*/
        var lastUpdateUserId: Long? = null,
        /*主键*/
        var kid: Long? = null,
        /*操作业务预留字段*/
        var extInfos: String? = null,
        /*当前余额*/
        var currentAmount: Double? = null,
        /*备注*/
        var remark: String? = null,
        /*业务方类型（entity）*/
        var source: Int? = null,
        /*是否删除*/
        var delFlag: Int? = null,
        /*流水时间*/
        var transactionTime: String? = null,
        var userId: Long? = null,
        /*关联商户*/
        var merchantName: String? = null,
        /*流水类型*/
        var actionType: Int? = null,
        /*第三方支付费用*/
        var payFee: Double? = null,
        var recordTime: String? = null,
        /*业务id*/
        var bizId: Long? = null,
        var createDate: String? = null
)
