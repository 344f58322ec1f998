/*
 * Holds one invoice record as mutable, nullable fields, keeping amounts and dates as plain strings
 * and type and state codes as integers that nothing here validates.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor and absent
 * fields stay null; the generated equals, hashCode and copy cover all properties, so changing a
 * var after using an instance as a hash key changes its hash.
 */
data class InvoiceDetail(

        var applyType: Int? = null,    // 申请类型:1:企业普通发票2:企业专用发票3:个人普通发票4:自定义单位普通发票5:线下普通发票6:线下专用发票7:收款核销发票8:收款核销承租方9:收款核销客户
        var createUserId: Long? = null,
        var endDate: String? = null,
        var lastUpdateDate: String? = null,
        var kid: Long? = null,    //	真实ID
        var invoiceState: Int? = null,    //	1：申请中2:已开票 3：已作废
        var bankName: String? = null,
        var createType: Int? = null,    //用户类型1:app用户 2：线下用户
        var delFlag: Int? = null,
        var invoiceType: Int? = null,    //发票类型1：增值税普票2：增值税专票3：航天电子普票4:线下发票
        var email: String? = null,
        var createDate: String? = null,
        var bankCode: String? = null,
        var amount: String? = null,    //发票金额
        var address: String? = null,
        var lastUpdateUserId: Long? = null,
        var totalMoney: String? = null,
        var applySource: Int? = null,    //申请来源
        var tax: String? = null,    //税务登记编号
        var taxCode: String? = null,
        var invoiceCode: String? = null,
        var invoiceKid: Long? = null,
        var invoiceNum: String? = null,
        var invoiceHead: String? = null,
        var phone: String? = null,
        var invoiceUrl: String? = null,    //发票链接
        var dataKid: String? = null    //关联id

)
