package com.valdaren.api.entity

/**
 * @Description  商家账户期流水详情信息
 */
data class MerchantAccountPeriodDetail(
    var orderType: Int? = null,
    /**
     * descr=用户id
     */
    var createUserId: Long? = null,
    /**
     * descr=商户账户期Id
     */
    var merchantAccountPeriodId: Long? = null,
    /**
     * descr=支付流水id
     */
    var paymentSerialNo: String? = null,
    /**
     * descr=更新时间
     */
    var lastUpdateDate: String? = null,
    /**
     * descr=运费金额
     */
    var freight: Double? = null,
    /**
     * descr=流水kid
     */
    var kid: Long? = null,
    /**
     * descr=订单kid
     */
    var orderKid: Long? = null,
    /**
     * descr=订单数量
     */
    var orderNum: Int? = null,
    /**
     * descr=商品名称
     */
    var productName: String? = null,
    /**
     * descr=流水类型
     */
    var detailType: Int? = null,
    /**
     * descr=交易金额
     */
    var payAmount: Double? = null,
    /**
     * descr=内部退款流水号
     */
    var refundNo: String? = null,
    /**
     * descr=创建流水商户id
     */
    var merchantId: Long? = null,
    /**
     * descr=汇率
     */
    var rate: Double? = null,
    /**
     * descr=商品skuId
     */
    var skuId: Long? = null,
    /**
     * descr=创建时间
     */
    var createDate: String? = null,
    /**
     * descr=交易货币类型
     */
    var payCurrencyType: Int? = null,
    /**
     * descr=退款金额
     */
    var refundAmount: Double? = null,
    /**
     * descr=订单编号
     */
    var orderNo: String? = null,
    /**
     * descr=商品id
     */
    var productId: Long? = null,
    /**
     * descr=完成时间
     */
    var orderCompletionTime: String? = null,
    /**
     * descr=更新人id
     */
    var lastUpdateUserId: Long? = null,
    /**
     * descr=供货价
     */
    var settlePrice: Double? = null,
    /**
     * descr=商品数量
     */
    var productNum: Int? = null,
    /**
     * descr=交易渠道
     */
    var paymentChannel: Int? = null,
    /**
     * descr=处理标记
     */
    var processFlag: Int? = null,
    /**
     * descr=流水金额
     */
    var totalAmount: Double? = null,
    /**
     * descr=商品金额
     */
    var commodityAmount: Double? = null,
    /**
     * descr=平台获取金额
     */
    var platformInto: Double? = null,
    /**
     * descr=商户id
     */
    var enterpriseId: Long? = null,
    /**
     * descr=结算金额
     */
    var settlementAmount: Double? = null,
    /**
     * descr= 商品供货价：单价
     */
    var productPrice: Double? = null

)
