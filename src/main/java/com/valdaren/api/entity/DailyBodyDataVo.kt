package com.valdaren.api.entity

/**
 * 每日身体数据返回
 */
data class DailyBodyDataVo(

    /**
     * 最低数值
     */
    var minRecord: Double? = null,
    /**
     * 最新身体数据的上一次记录的差值
     */
    var change: Double? = null,
    /**
     * 身体最大数据值
     */
    var maxRecord: Double? = null,
    /**
     * 最新一次的数据时间
     */
    var recordDate: Int? = null,

    /**
     * 目标值
     */
    var targetRecord: Double? = null,
    /**
     * 每日改变的记录数据
     */
    var recordData: MutableList<DailyBodyRecordVo>? = null


)
