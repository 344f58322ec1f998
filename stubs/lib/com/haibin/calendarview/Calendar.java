// Replaces haibin CalendarView's com.haibin.calendarview.Calendar: a day of the calendar with its marks (working replacement, called members only).
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/** One day (month 1-12) with the marks ("schemes") the app puts on it. */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isCurrentMonth() { return currentMonth; }
    void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    public boolean isCurrentDay() { return currentDay; }
    void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public void addScheme(Scheme s) {
        schemes.add(s);
    }

    public boolean hasScheme() {
        return !schemes.isEmpty() || (scheme != null && !scheme.isEmpty());
    }

    /** Takes the marks of {@code other} (the same day set through CalendarView.setSchemeDate). */
    void copySchemes(Calendar other) {
        schemes.clear();
        scheme = null;
        schemeColor = 0;
        if (other != null) {
            schemes.addAll(other.schemes);
            scheme = other.scheme;
            schemeColor = other.schemeColor;
        }
    }

    /** yyyyMMdd: the key CalendarView.setSchemeDate's map uses. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** One mark on a day. */
    public static class Scheme {
        public Scheme() {
        }
    }
}
