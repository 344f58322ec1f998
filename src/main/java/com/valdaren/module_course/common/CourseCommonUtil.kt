/*
 * Formats live start times given as "yyyy-MM-dd HH:mm:ss" strings; both public methods go through
 * parse, which turns null, empty or unparseable text into null, and the callers then show "".
 */
package com.valdaren.module_course.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 直播开始时间（"yyyy-MM-dd HH:mm:ss"）的显示
 */
object CourseCommonUtil {

    private fun parse(time: String?): Calendar? {
        if (time.isNullOrEmpty()) return null
        return try {
            // A new SimpleDateFormat is made on each call and uses the device's locale and time
            // zone; it parses leniently, so an out-of-range field such as month 13 rolls over
            // instead of failing.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time) ?: return null
            Calendar.getInstance().apply { this.time = date }
        } catch (e: Exception) {
            null
        }
    }

    /** 今天、明天，其余为 "MM-dd"；无法解析时为 "" */
    @JvmStatic
    fun dayShow(time: String?): String {
        val day = parse(time) ?: return ""
        val today = Calendar.getInstance()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        // Comparing year and day of year also holds across New Year: on 31 Dec, tomorrow's
        // calendar is 1 Jan of the next year, and a time on that day gives 明天.
        fun same(a: Calendar, b: Calendar) =
                a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
        return when {
            same(day, today) -> "今天"
            same(day, tomorrow) -> "明天"
            else -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(day.time)
        }
    }

    /** "HH:mm"；无法解析时为 "" */
    @JvmStatic
    fun getHourMinuties(time: String?): String {
        val day = parse(time) ?: return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(day.time)
    }
}
