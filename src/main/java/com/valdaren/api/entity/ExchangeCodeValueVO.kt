package com.valdaren.api.entity

/**
 * 兑换码实体
 */
data class ExchangeCodeValueVO (
        var exchangeDate: String? = null, //兑换码兑换日期
        var applicationType: Int? = null, //申请来源
        var reportKid: Long? = null, //关联举报信息的kid
        var lastUpdateDate: String? = null, //修改日期
        var kid: Long? = null,
        var userPhone: String? = null, //用户手机号
        var identifyNum: Int? = null, //兑换码使用过几次
        var infoKid: Long? = null, //商品信息kid
        var userName: String? = null, //用户名称
        var userId: Long? = null, //关联会员的主键
        var codeStatus: Int? = null, //兑换码状态
        var codeValue: String? = null, //兑换码
        var useDate: String? = null, //兑换码开始使用日期
        var validStatus: Int? = null, //有效状态
        var createDate: String? = null
);
