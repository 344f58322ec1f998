package com.valdaren.api.entity

/**
 * <p>
 * 直播房间token
 * </p>
 *
 * Entity
 */
data class ForloveLiveToken(

        /**
         * 客户端用户直播角色
         */
        var tokenRole: Int? = null,
        /**
         * 创建用户ID
         */
        var createUserId: Long? = null,
        /**
         * 直播所属主播用户Id
         */
        var hostUserId: Long? = null,
        /**
         * 直播开启状态
         */
        var openStatus: Int? = null,
        /**
         * 最后更新日期
         */
        var lastUpdateDate: String? = null,
        /**
         * 最后更新用户ID
         */
        var lastUpdateUserId: Long? = null,
        /**
         * 用户标识
         */
        var kid: Long? = null,
        /**
         * token过期时间
         */
        var tokenTime: Long? = null,
        /**
         * 订阅主题
         */
        var subscribeTopic: String? = null,
        /**
         * 删除标记
         */
        var delFlag: Int? = null,
        /**
         * 随机数，用于计算签名
         */
        var nonce: String? = null,
        /**
         * 用户ID
         */
        var userId: Long? = null,
        /**
         * 发布主题
         */
        var publishTopic: String? = null,
        /**
         * 房间号
         */
        var roomName: String? = null,
        /**
         * 阿里云直播RTC token
         */
        var token: String? = null,
        /**
         * 阿里云RTC用户ID
         */
        var aliyunUserId: String? = null,
        /**
         * 活动ID
         */
        var activityId: Long? = null,
        /**
         * 推流就近接入的域名
         */
        var gslb: String? = null,
        /**
         * 阿里云appId
         */
        var appId: String? = null,
        /**
         * IM群组ID
         */
        var imRoomId: String? = null,
        /**
         * 阿里云直播ID
         */
        var channelId: String? = null,
        /**
         * 创建日期
         */
        var createDate: String? = null,
        /**
         * 时间戳，与随机数一起计算签名
         */
        var timestamp: Long? = null
)
