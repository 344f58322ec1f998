package com.valdaren.api.entity

/**
 * 投保人基本信息
 */
data class RBApplicant
        (
        /**
         * 投保人的生日。日期格式为:20140101
         */
        var birthday : String?=null,
        /**
         * 投保人联系地址
         */
        var address : String?=null,
        /**
         * 需要和核保文件保持一致
         */
        var applicantExt : String?=null,
        /**
         * 认证码，用于发送调查
         */
        var verifyCode : String?=null,
        /**
         * 投保人性别。如:M
         * M: 男
         * F:女
         * O:其它
         */
        var sex : String?=null,
        /**
         * 投保人证件类型。参考证件类型代码列表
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
         * 投保人联系手机
         */
        var mobile: String?=null,
        /**
         * 投保人姓名
         */
        var name: String?=null,
        /**
         * 投保人证件号码
         */
        var cardNo: String?=null,
        /**
         * 投保人邮箱
         */
        var email: String?=null
)
