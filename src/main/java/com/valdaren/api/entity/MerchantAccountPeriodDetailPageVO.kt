package com.valdaren.api.entity

/**
 *账期明细列表
 */
data class MerchantAccountPeriodDetailPageVO (
    /**
     *1：普通订单
     *2：多规格订单
     */
    var orderType:Int?=null,
    /**
     *创建人id
     */
    var createUserId:Long?=null,
    /**
     *账期id
     */
    var merchantAccountPeriodId:Long?=null,
    /**
     * bp后台订单号
     */
    var paymentSerialNo:String?=null,
    /**
     * 最近更新时间
     */
    var lastUpdateDate:String?=null,
    /**
     * 商户处理情况类型：待处理、不结算、自动提现、线上提现、线下提现、已提现、转PT
     */
    var periodStatusVo:String?=null,
    /**
     * 运费
     */
    var freight:Double?=null,
    /**
     * 明细id
     */
    var kid:Long?=null,
    /**
     * 订单id，用于联查跳转
     */
    var orderKid:Long?=null,
    /**
     * 商品数量
     */
    var orderNum:Int?=null,
    /**
     * 商品名称
     */
    var productName:String?=null,
    /**
     * 1、可结算订单，2、售后订单,获取退款金额，3，线下提现
     */
    var detailType:Int?=null,
    /**
     * 支付金额
     */
    var payAmount:Double?=null,
    /**
     * 退款交易流水号
     */
    var refundNo:String?=null,
    /**
     * 商家id
     */
    var merchantId:Long?=null,
    /**
     * 平台抽佣比例
     */
    var rate:Double?=null,
    /**
     * 商品sku id
     */
    var skuId:Long?=null,
    /**
     * 创建时间
     */
    var createDate:String?=null,
    /**
     * 币种类型
     */
    var payCurrencyType:Int?=null,
    /**
     * 退款金额
     */
    var refundAmount:Double?=null,
    /**
     * 订单编号
     */
    var orderNo:String?=null,
    /**
     * 商品id、服务商品id
     */
    var productId:Long?=null,
    /**
     * 订单完结时间
     */
    var orderCompletionTime:String?=null,
    /**
     * 最近更新人id
     */
    var lastUpdateUserId:Long?=null,
    /**
     * 商品结算价
     */
    var settlePrice:Double?=null,
    /**
     * 商品数量
     */
    var productNum:Int?=null,
    /**
     * 账期 未过期：0、已过期：1、不可结算：2、结算失败 ： 3、提现中：4、转PT：5、自动提现： 6、线上提现： 7、线下提现：8、已提现：9、售后不退款10、审核中：11
     */
    var periodStatus:Int?=null,
    /**
     * 1-积分，2-白名单，3-微信，4-支付宝，5-资产，6-银联，7-PT，8-PB
     */
    var paymentChannel:Int?=null,
    /**
     * 结算：1、不结算:2、部分结算:3
     */
    var processFlag:Int?=null,
    /**
     * 实际支付金额
     */
    var totalAmount:Double?=null,
    /**
     * 商品总金额
     */
    var commodityAmount:Double?=null,
    /**
     * 平台抽佣金额
     */
    var platformInto:Double?=null,
    /**
     * 企业id
     */
    var enterpriseId:Long?=null,
    /**
     * 结算金额
     */
    var settlementAmount:Double?=null,
    /**
     * 商品售价
     */
    var productPrice:Double?=null


)
