/*
 * Reformats a time string to year-month-day form via TimeUtils, parsing with its default pattern;
 * null or empty input returns an empty string.
 */
@file:JvmName("PlatformServiceActivityKt")

package com.valdaren.module_chat.paltform_service

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

fun getTime(time: String?): String {
    if (time.isNullOrEmpty()) return ""
    return TimeUtils.millis2String(TimeUtils.string2Millis(time), SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
    ))
}
