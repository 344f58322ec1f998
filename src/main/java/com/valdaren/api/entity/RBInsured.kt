package com.valdaren.api.entity

/**
 * 被保人信息
 */
data class RBInsured
        (
        /**
         * 生日。日期格式为:20140101
         */
        var birthday: String?=null,
        /**
         * 保险金额
         */
        var amount: String?=null,
        /**
         * 被保人联系地址
         */
        var address : String?=null,
        /**
         * 认证码，用于发送调查
         */
        var verifyCode : String?=null,
        /**
         * 社保编号(可选参数)
         */
        var social: String?=null,
        /**
         * 性别. 如:M
         * M: 男
         * F:女
         * O:其它
         */
        var sex: String?=null,
        /**
         * 被保人证件类型. 参考证件类型代码列表
         * 01:身份证
         * 05:军官证
         * 07:驾驶证
         * 09:护照/通行证
         * 11: 户口簿
         * 18:学生证
         * 30:港澳通行证
         * 31:台湾通行证
         * 33:出生证明
         * 99:其他
         * 如:01
         */
        var cardType: String?=null,
        /**
         * 联系手机
         */
        var mobile: String?=null,
        /**
         * 被保人证件号码
         */
        var cardNo: String?=null,
        /**
         * 与投保人的关系
         */
        var relation: String?=null,
        /**
         * 需要和核保文件保持一致
         */
        var applicantExt: String?=null,
        /**
         * 唯一标识
         */
        var insurerKey: String?=null,
        /**
         * 保费
         */
        var premium: String?=null,
        /**
         * 投保份数
         */
        var policyCount : Int?=null,
        /**
         * 被保人姓名
         */
        var name: String?=null,
        /**
         * 需要和核保文件保持一致
         */
        var insurerExt: String?=null,
        /**
         * 被保人邮箱
         */
        var email: String?=null
)
