/*
 * Shows a popup month calendar that marks the days on which the user has records of one type
 * ("daily", "sport" or "food") and opens a React Native page for a marked day. On creation it
 * queries the presenter for the current month up to today, storing each returned record twice
 * under the same key: once as a marked Calendar for the view and once as the model itself. Paging
 * to a month that is not after today and not yet loaded queries that month. Tapping an unmarked
 * day only shows a toast. Tapping a marked day opens the page, remembers the day and dismisses the
 * popup, and onDismiss then hands the day and its record to the caller's callback.
 */
package com.valdaren.module_chat.yyjz

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valdaren.module_chat.R
import com.valdaren.module_chat.model.none_chat.DietRecordModel
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarDietPopup constructor(
    ctx: Context,
    private var type: String,
    private var mAlreadyInsertedReport: HashMap<String, ArrayList<String>>,
    private val mPresenter: CounsellingServicePresenter
) : BasePopupWindow(ctx),
    View.OnClickListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {
    /**
     * Set through onPopDismiss(); onDismiss calls it only after a marked day has been clicked.
     */
    private var onPopDismiss: ((date: String, kId: DietRecordModel) -> Unit)? = null

    /**
     * Passed through as "pageType" to the sport/food page; stays null unless pageType() is called
     * inside the show block.
     */
    private var mPageType: String? = null

    /**
     * Day set just before dismiss() in onCalendarSelect; a null value tells onDismiss that no day
     * was picked.
     */
    private var mLastClickedDate: Calendar? = null

    private var mCurrentDate: TextView = contentView.findViewById(R.id.calendar_tv_year_and_month)

    private var mCalendarView: CalendarView = contentView.findViewById(R.id.calendar_view)

    private var mPrevious: ImageView = contentView.findViewById(R.id.calendar_iv_previous)

    private var mNext: ImageView = contentView.findViewById(R.id.calendar_iv_next)

    // 打卡时间数据

    private var mClockInDateMap: HashMap<String, Calendar>

    /**
     * Record models keyed by the same Calendar.toString() string as mClockInDateMap, so a clicked
     * day's Calendar finds its record.
     */
    private var mClockInModelMap: HashMap<String, DietRecordModel>

    // 获取打卡记录请求参数

    private var mQueryParams: HashMap<String, Any>

    // 已经查询过的月份

    private var mAlreadyQueriedMonths: ArrayList<String>

    // 当天日期

    private var mTodayDate: Calendar

    // 当前页面日期

    var mCurrentPageDate: Calendar

    init {

        mClockInDateMap = HashMap()

        mClockInModelMap = HashMap()

        mQueryParams = HashMap()

        mAlreadyQueriedMonths = ArrayList()

        mCalendarView.setOnCalendarSelectListener(this)

        mCalendarView.setOnMonthChangeListener(this)

        mCalendarView.setOnCalendarInterceptListener(this)

        // The view receives this map while it is still empty; after each response the map is
        // filled and passed in again so the new marks show up.
        mCalendarView.setSchemeDate(mClockInDateMap)

        mPrevious.setOnClickListener(this)
        mNext.setOnClickListener(this)

        mCurrentDate.text = String.format(
            context.getString(R.string.chat_calendar_date), mCalendarView.curYear, mCalendarView.curMonth
        )


        // Built from the device clock with getDate, so month and day are plain numbers (month 3
        // for March, not 2).
        mTodayDate = Calendar().also {
            var date = Date()

            it.year = getDate("yyyy", date)
            it.month = getDate("MM", date)
            it.day = getDate("dd", date)
        }

        // The first page is today's month, so the first query starts at the first of this month
        // and ends today.
        mCurrentPageDate = mTodayDate

        getClockInReport(mCurrentPageDate)
    }

    override fun onCreateContentView(): View =
        createPopupById(R.layout.diet_calendar_pop_up_layout)

    override fun onCreateAnimateView(): View =
        contentView.findViewById(R.id.calendar_cl_animate_view)

    override fun onClick(v: View) {

        when (v.id) {
            R.id.calendar_iv_previous -> {
                mCalendarView.scrollToPre(true)
            }
            R.id.calendar_iv_next -> {
                mCalendarView.scrollToNext(true)
            }
        }
    }

    /**
     * Runs the config block (pageType, onPopDismiss) before showPopupWindow, so callbacks and page
     * type are in place before any click.
     */
    fun show(func: CalendarDietPopup.() -> Unit): CalendarDietPopup {
        this.apply(func)
        showPopupWindow()
        return this
    }

    fun pageType(type: String): Unit {
        mPageType = type
    }

    fun onPopDismiss(callback: (date: String, kId: DietRecordModel) -> Unit): Unit {
        this.onPopDismiss = callback
    }

    /**
     * The date string is unpadded "year-month-day", for example 2-3 for March 3 rather than 03-03.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (this.mLastClickedDate != null && onPopDismiss != null) {
            val date = "${mLastClickedDate!!.year}-${mLastClickedDate!!.month}-${mLastClickedDate!!.day}"
            onPopDismiss?.invoke(date, mClockInModelMap.get(mLastClickedDate.toString())!!)
        }
    }

    /**
     * Formats the date with one pattern and parses the text as Int, so "MM" gives "03" and becomes
     * 3.
     */
    private fun getDate(
        formatStr: String, date: Date
    ) =
        (SimpleDateFormat(formatStr, Locale.getDefault()).format(date)).toInt()


    /**
     * Queries from the first of the month to its last day, or to today for the current month. For
     * month 3 of the current year with today the 15th, beforeDate is the padded yyyy-MM-dd first
     * day and afterDate is the unpadded "year-3-15".
     */
    private fun getClockInReport(date: Calendar) {

        // mTodayDate.year和mTodayDate.month 用于接口读取数据使用

        val isCurrentMonth = mTodayDate.year == date.year && mTodayDate.month == date.month

        val firstDayOfMonth = getFirstDayOfMonth(date.year, date.month)

        val lastDayOfMonth = if (isCurrentMonth) "${mTodayDate.year}-${mTodayDate.month}-${mTodayDate.day}" else getLastDayOfMonth(date.year, date.month)

        mQueryParams["beforeDate"] = firstDayOfMonth

        mQueryParams["afterDate"] = lastDayOfMonth

        // Unknown types fall back to 1, the same as "daily".
        mQueryParams["type"] = when (type) {

            "daily" -> 1

            "sport" -> 2

            "food" -> 3

            else -> 1

        }

        // On success each record with a non-empty recordDate becomes a green-marked Calendar under
        // its toString() key. A second record on the same day overwrites the first in both maps.
        mPresenter.getClockInRecord(mQueryParams, { clock_in_reports ->
            if (clock_in_reports != null && clock_in_reports.isNotEmpty()) {

                clock_in_reports.forEach {

                    if (it.recordDate != null && it.recordDate!!.isNotEmpty()) {

                        val recordDateToDate = TimeUtils.string2Date(it.recordDate)

                        val year = getDate("yyyy", recordDateToDate)

                        val month = getDate("MM", recordDateToDate)

                        val day = getDate("dd", recordDateToDate)
                        val schemeCalendar = getSchemeCalendar(year, month, day, context.findColor(R.color.COLOR_41D282), "")

                        val recordDateString = schemeCalendar.toString()

                        mClockInDateMap[recordDateString] = schemeCalendar

                        mClockInModelMap[recordDateString] = it
                    }
                }

                mCalendarView.setSchemeDate(mClockInDateMap)

            }

            // The month counts as loaded only after a success, even an empty one. After a failure
            // the month is not in the list, so paging back to it queries again.
            mAlreadyQueriedMonths.add("${date.year}-${date.month}")

        },
            {
                Log.e("sssss", "error:${(it as? BaseException)?.error_msg}")

            })
    }

    /**
     * Months are 1-based here and 0-based in java.util.Calendar, hence month - 1.
     */
    private fun getFirstDayOfMonth(year: Int, month: Int): String {
        val cal = java.util.Calendar.getInstance()
        cal.set(java.util.Calendar.YEAR, year)
        cal.set(java.util.Calendar.MONTH, month - 1)
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMinimum(java.util.Calendar.DAY_OF_MONTH))
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(cal.time)
    }

    private fun getLastDayOfMonth(year: Int, month: Int): String {
        val cal = java.util.Calendar.getInstance()
        cal.set(java.util.Calendar.YEAR, year)
        // Moving to day 1 before changing the month stops a long current day from rolling over.
        // For example, on the 31st, setting February would otherwise land in March.
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1)
        cal.set(java.util.Calendar.MONTH, month - 1)
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(cal.time)
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(Calendar.Scheme())

        return calendar
    }

    /**
     * The page Calendar holds only year and month, which is all getClockInReport reads from it.
     */
    override fun onMonthChange(year: Int, month: Int) {

        // 更新日历头部日期信息

        mCurrentDate.text = String.format(context.getString(R.string.chat_calendar_date), year, month)

        // 设置当前日历展示的日期

        mCurrentPageDate = Calendar().also {
            it.year = year
            it.month = month
        }

        // 当前日期早于或等于今天打卡数据才请求服务端
        if((year < mTodayDate.year || (year == mTodayDate.year && month <= mTodayDate.month)) && !mAlreadyQueriedMonths.contains("$year-$month")) {
            // 查看当前页面是否需要请求服务端数据
            getClockInReport(mCurrentPageDate)
        }
    }

    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
        ToastUtils.showShort(if (isClick) "当前日期无打卡记录" else ".....")
    }

    /**
     * Returning true for unmarked days makes the view send their clicks to
     * onCalendarInterceptClick instead of onCalendarSelect. Only days with a loaded record can be
     * selected.
     */
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        return !calendar.hasScheme()
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {

        val yearAndMonthAndDay = "${calendar.year}-${calendar.month}-${calendar.day}"

        // Selection events that do not come from a click (isClick false) do nothing.
        if (isClick) {

            // The record's data value is sent as "kId" (a string) to the daily page and as
            // "memberKid" (a long) to the sport/food page. When it is null the key is left out.
            val kId = mClockInModelMap[calendar.toString()]?.data

            Log.i("publish", kId.toString())

            when(type) {
                "daily" -> {
                    var bundle = Bundle().apply {
                        putString("date", yearAndMonthAndDay)
                        if (kId != null) {
                            putString("kId", kId.toString())
                        }
                        putBoolean("isPublish", true)
                    }

                    RNUtil.openRNPageForResult(context as Activity, "ClockDailyScreen", bundle)
                }
                "sport", "food" -> {
                    var bundle = Bundle().apply {
                        putString("pageType", mPageType)
                        putString("markDate", yearAndMonthAndDay)
                        putBoolean("needResult", true)
                        if (kId != null) {
                            putLong("memberKid", kId)
                        }
                    }

                    RNUtil.openRNPageForResult(context as Activity, "MealsAndSportMsgScreen", bundle, 13)
                }

                else -> {
                }
            }

            // Stored before dismiss() because dismiss leads to onDismiss, which reads this field.
            this.mLastClickedDate = calendar

            dismiss()
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    /**
     * Slides the animate view down from one full height above its place to its resting position
     * over 400 ms.
     */
    override fun onCreateShowAnimator(): Animator {
        val height = getDisplayAnimateView().measuredHeight.toFloat()
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    getDisplayAnimateView(),
                    "translationY",
                    -height,
                    0F
                ).setDuration(400)
            )
            duration = 400
        }
    }

    /**
     * Reverses the show slide, and the anticipate interpolator pulls the view back a little before
     * it moves up and out.
     */
    override fun onCreateDismissAnimator(): Animator {
        val height = getDisplayAnimateView().measuredHeight.toFloat()
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    getDisplayAnimateView(),
                    "translationY",
                    0F,
                    -height
                ).setDuration(400)
            )

            interpolator = AnticipateInterpolator(1.2F)
            duration = 400
        }
    }
}
