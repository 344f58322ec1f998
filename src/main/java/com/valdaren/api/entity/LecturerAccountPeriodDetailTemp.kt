package com.valdaren.api.entity

/*
  结算详细临时信息
 */
data class LecturerAccountPeriodDetailTemp(var createUserId: Long? = null,/*创建人ID*/
                                           var paymentSerialNo: String? = null, /*支付流水号*/
                                           var orderCompletionTime: String? = null,/*订单完成时间*/
                                           var orderId: Long? = null,/*订单ID*/
                                           var lastUpdateDate: String? = null,/*最后更新日期*/
                                           var lastUpdateUserId: Long? = null,/*最后更新人ID*/
                                           var actualAmount: Double? = null, /*实付款*/
                                           var kid: Long? = null,/*主键ID*/
                                           var paySource: Int? = null,/*支付来源*/
                                           var paymentChannel: Int? = null,/*支付渠道*/
                                           var lecturerId: Long? = null,/*讲师Id*/
                                           var processFlag: Int? = null,/*处理标志*/
                                           var courseName: String? = null,/*课程名称*/
                                           var lecturerRepay: Double? = null,/*讲师回款*/
                                           var platformInto: Double? = null,/*平台分成*/
                                           var exchangeRate: Double? = null,/*汇率*/
                                           var lecturerAccountPeriod: Long? = null,/*讲师账期*/
                                           var rate: Double? = null,/*费率*/
                                           var coursePrice: Double? = null,/*课程价格*/
                                           var createDate: String? = null/*创建日期*/)
