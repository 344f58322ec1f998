/*
 * Formats message timestamps relative to the device's current day and converts milliseconds to
 * rounded seconds. Every format call builds a new SimpleDateFormat with the Chinese locale.
 */
package com.bravavel.module_imui.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间的显示
 */
public class TimeUtil {

    /**
     * 今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "M月d日 HH:mm"，更早 "yyyy年M月d日 HH:mm"；
     * abbreviate 为 true 时昨天以前只显示日期
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(date);

        // Midnight today and midnight yesterday are the two cut-offs. Anything at or after today's
        // midnight shows the time alone.
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        String time = format("HH:mm", date);
        if (!target.before(today)) {
            return time;
        }
        String day;
        if (!target.before(yesterday)) {
            day = "昨天";
        } else if (target.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            day = format("M月d日", date);
        } else {
            day = format("yyyy年M月d日", date);
        }
        return abbreviate ? day : day + " " + time;
    }

    /**
     * 毫秒换算为秒，四舍五入
     */
    public static long getSecondsByMilliseconds(long milliseconds) {
        // Halves round up: 1499 ms gives 1 and 1500 ms gives 2.
        return Math.round(milliseconds / 1000.0);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
