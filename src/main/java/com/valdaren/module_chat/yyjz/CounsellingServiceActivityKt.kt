/*
 * Reformats a timestamp string into a year-month-day hour:minute pattern in the device locale, and
 * returns an empty string for null or empty input.
 */
@file:JvmName("CounsellingServiceActivityKt")

package com.valdaren.module_chat.yyjz

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat
import java.util.Locale

fun getTime(time: String?): String {
    if (time == null || time.isEmpty()) {
        return ""
    }
    val timeMillis = TimeUtils.string2Millis(time)
    return TimeUtils.millis2String(timeMillis, SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()))
}
