// Replaces haibin CalendarView's com.haibin.calendarview.CalendarView: a month calendar with marks, paging and click interception (working replacement, called members only).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month at a time, starting with the current one. The month view class may be named by the
 * layout attribute {@code app:month_view}.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final MonthView mMonthView;
    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShownYear;
    private int mShownMonth;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mShownYear = mCurYear;
        mShownMonth = mCurMonth;
        String monthViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) monthViewClass = attrs.getAttributeValue(i);
        }
        mMonthView = createMonthView(context, monthViewClass);
        mMonthView.mParent = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fillMonth();
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + className, e);
            }
        }
        return new MonthView.Default(context);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        mSelectListener = l;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) {
        mMonthChangeListener = l;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) {
        mInterceptListener = l;
    }

    /** Marks the days found in {@code schemes}, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        for (Calendar c : mMonthView.mItems) {
            c.copySchemes(schemes.get(c.toString()));
        }
        mMonthView.invalidate();
    }

    /**
     * smoothScroll is ignored in both scroll methods, so the month changes at once, while haibin
     * CalendarView animates the page turn when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        int index = mShownYear * 12 + (mShownMonth - 1) + delta;
        mShownYear = index / 12;
        mShownMonth = index % 12 + 1;
        fillMonth();
        // Only onMonthChange is called after a page change; the library also selects a day in the
        // new month and reports it through onCalendarSelect with isClick false, which this stub
        // never does.
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        }
    }

    /** Fills whole weeks (Sunday first) around the shown month. */
    private void fillMonth() {
        mMonthView.mItems.clear();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(mShownYear, mShownMonth - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, -(cal.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        do {
            for (int i = 0; i < 7; i++) {
                Calendar c = new Calendar();
                c.setYear(cal.get(java.util.Calendar.YEAR));
                c.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
                c.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH));
                c.setCurrentMonth(c.getYear() == mShownYear && c.getMonth() == mShownMonth);
                c.setCurrentDay(c.getYear() == mCurYear && c.getMonth() == mCurMonth && c.getDay() == mCurDay);
                c.copySchemes(mSchemes.get(c.toString()));
                mMonthView.mItems.add(c);
                cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } while (cal.get(java.util.Calendar.MONTH) + 1 == mShownMonth);
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    void onDayClick(Calendar calendar) {
        // Clicks are never range-checked, so onCalendarOutOfRange is never called here, and a
        // clicked day of a neighbouring month is selected in place instead of paging to its month
        // as the library does.
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        mMonthView.mSelected = calendar;
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, true);
        }
    }
}
