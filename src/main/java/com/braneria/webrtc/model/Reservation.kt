package com.braneria.webrtc.model

/**
 * @description  预约的模型
 *
 */
data class Reservation(
    val beginTimeRange: String,
    val bespeakDate: String,
    var bespeakStatus: Int,
    val completeTime: String,
    val createDate: String,
    val createUserId: Long,
    val endTimeRange: String,
    val exportId: Long,
    val exportUrl: String,
    val kid: Long,
    val lastUpdateDate: String,
    val lastUpdateUserId: Long,
    val money: Int,
    val payTime: String,
    val scheduleCode: String,
    val settleMoney: Int,
    val userAge: Int,
    val userName: String,
    val userSequence: Int,
    val userSex: Int,
    val userUrl: String,
    val startTimeRange: String,
    val endTimeRangeStr:String,
    val userImg:String
)
