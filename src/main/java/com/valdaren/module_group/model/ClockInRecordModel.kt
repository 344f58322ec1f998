/*
 * Clock-in record that holds a bubble count and a date string.
 */
package com.valdaren.module_group.model

import java.io.Serializable

data class ClockInRecordModel(
    var data: Long?,//气泡数量，0：没有气泡 ,1-无穷大：代表气泡数量
    var recordDate: String?//返回今日时间
) : Serializable
