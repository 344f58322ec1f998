package com.valdaren.discover.model

/**
 * 成员
 */
data class Member(

        /**
         * 地址代码
         */
        var addressCode: String? = "",

        /**
         * 地址名称
         */
        var addressName: String? = "",

        /**
         * 生日
         */
        var birthday: String? = "",

        /**
         * 创建时间
         */
        var createDate: String? = "",

        /**
         * 创建用户编号
         */
        var createUserId: Long? = 0,

        /**
         * 删除标记
         */
        var delFlag: Int? = 0,

        /**
         * 性别
         */
        var gender: Int? = 0,

        /**
         * 编号
         */
        var kid: Long? = 0,

        /**
         * 劳动等级
         */
        var labourLevel: Int? = 0,

        /**
         * 最后更新时间
         */
        var lastUpdateDate: String? = "",

        /**
         * 最后更新用户编号
         */
        var lastUpdateUserId: Long? = 0,

        /***
         * 所有者标识
         */
        var ownFlag: Int? = 0,


        /**
         * 成员姓名
         */
        var userName: String? = "",

        /**
         * 成员电话
         */
        var userPhone: String? = ""
)
