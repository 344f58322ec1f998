/*
 * Holds one dated numeric record; both fields are nullable and default to null.
 */
package com.valdaren.api.entity

/**
 * DailyBodyDataVo.recordData holds a list of these entries.
 */
data class DailyBodyRecordVo(

    var markDate: String? = null,

    var record: Double? = null
)
