/*
 * Time helpers for step data. formatTimesTamp turns a sensor event timestamp, counted in
 * nanoseconds on the elapsedRealtime clock, into wall-clock milliseconds by adding the event's
 * offset from now to the current time. For an event 2,000,000,000 ns before the present, duration
 * is -2000 and the result is two seconds ago. The other methods format and parse dates through one
 * SimpleDateFormat per thread, and each reapplies its own pattern before use.
 */
package com.dorlaria.step.time;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SensorTimeFormat {

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance here instead of
     * sharing one.
     */
    private static ThreadLocal<SimpleDateFormat> SIMPLE_DATE_FORMAT = new ThreadLocal<>();

    /**
     * sensor 传感器事件时间戳 -> currentTimeMillis
     */
    public static long formatTimesTamp(long timestamp) {
        // 系统启动时间
        long bootTime = SystemClock.elapsedRealtimeNanos();
        // 当前系统时间
        long currentTime = new Date().getTime();
        // 经历的时间
        long duration = (timestamp - bootTime) / (1000 * 1000);
        // 得到事件时间
        return currentTime + duration;
    }

    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat dateFormat = SIMPLE_DATE_FORMAT.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat();
            SIMPLE_DATE_FORMAT.set(dateFormat);
        }
        return dateFormat;
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param format 可以用"yyyy-MM-dd HH:mm:ss"表示
     */
    public static String dateFormat(long timestamp, String format) {
        getDateFormat().applyPattern(format);
        Date d = new Date(timestamp);
        return getDateFormat().format(d);
    }

    /**
     * 根据指定格式将字符串转换成Long类型的日期毫秒数
     *
     * @param format 可以用"yyyy-MM-dd HH:mm:ss"表示
     * @param time   字符串时间
     */
    public static long getDateMillis(String time, String format) {
        getDateFormat().applyPattern(format);
        // Stays 0 when parsing fails, so a failed parse cannot be told apart from the epoch.
        long timestamp = 0;
        try {
            Date date = getDateFormat().parse(time);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 获取当前指定日期格式
     */
    public static String getCurrentDate(String format) {
        getDateFormat().applyPattern(format);
        Date timestamp = new Date(System.currentTimeMillis());
        return getDateFormat().format(timestamp);
    }
}
