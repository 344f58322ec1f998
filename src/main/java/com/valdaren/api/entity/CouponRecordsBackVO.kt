package com.valdaren.api.entity

/**
 * payAmount is a Long while dates are strings; every field may be null.
 */
data class CouponRecordsBackVO(

    var orderNo: String? = null,  /*订单编号*/

    var payAmount: Long? = null,  /*支付金额*/

    var useDate: String? = null,  /*使用日期*/

    var kid: Long? = null,  /*券使用记录标识*/

    var userPhone: String? = null,  /*手机号码*/

    var couponStatus: Int? = null,  /*优惠券状态*/

    var receiveDate: String? = null,  /*领取日期*/

    var userName: String? = null  /*用户名称*/
)
