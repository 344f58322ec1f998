package com.valdaren.discover.model

/**
 * Every field has a default, so the rule can be built with no arguments. Times are kept as
 * unparsed strings.
 */
data class AdvertRule(
        var advertKid: Long = 0,//广告Id
        var beginTime: String = "",//开始时间
        var createDate: String = "",//创建时间
        var createUserId: Long = 0,//创建用户
        var description: String = "",//描述
        var endTime: String = "",//截至时间
        var kid: Long = 0,//主键ID
        var lastUpdateDate: String = "",//更新时间
        var lastUpdateUserId: Long = 0,//更新用户
        var position: String = "",//广告位
        var positionIndex: Int = 0,//广告位序
        var shaveFlag: Int = 0//屏蔽标识
)
