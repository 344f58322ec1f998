/*
 * Holds a VIP evaluation record: status flags, a statistic result, begin and end times as strings,
 * and a video.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so a no-argument instance is valid.
 */
data class EvaluateVipRecordVO(
        var valid:Boolean? = null,
        var statistic:ReportStatisticResultVO? = null,
        var bought:Boolean? = null,
        var tempVip:Boolean? = null,
        var beginTime:String? = null,
        var endTime:String? = null,
        var video : EvaluateHomePageVideoVO? = null,
        var vip :Boolean? = null
)
