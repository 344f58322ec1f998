package com.valdaren.api.entity

/**
 * Description:RefundOrderDetailVO
 *
 */
data class RefundOrderDetailVO(
    var expressNo: String?=null,
    var cityCode: String?=null,
    var kid: Long?=null,
    var num: String?=null,
    var userPhone: String?=null,
    var orderKid: Long?=null,
    var refundStatus: Int?=null,
    var refundVoucher: List<String>?=null,
    var specifications: String?=null,
    var productName: String?=null,
    var refundType: Int?=null,
    var seconds:Long?=null,
    var payAmount: Long?=null,
    var productImage: String?=null,
    var refundNo: String?=null,
    var skuSpecAttr: String?=null,
    var refundRemark: String?=null,
    var createDate: String?=null,
    var address: String?=null,
    var orderNo: String?=null,
    var receiver: String?=null,
    var provinceCode: String?=null,
    var refundReason: String?=null,
    var refundMoney: Long?=null,
    var productKid: String?=null,
    var expressTime: String?=null,
    var expressName: String?=null,
    var areaCode: String?=null,
    var orginUnitAmount: String?=null,
    var phone: String?=null,
    var unitAmount: String?=null
)
