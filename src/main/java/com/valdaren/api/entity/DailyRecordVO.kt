/*
 * Pairs a nullable Long data value with a recordDate string, both null by default.
 */
package com.valdaren.api.entity

data class DailyRecordVO(
    var data: Long?=null,
    var recordDate: String?=null
)
