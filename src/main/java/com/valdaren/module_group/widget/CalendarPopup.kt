/*
 * Shows a month calendar in a popup that marks the days holding clock-in records and lets the user
 * pick one of them. Records are fetched month by month through the presenter. Each record becomes
 * a marked calendar day, and the marks and the record models are stored in two maps under the same
 * day key. Only marked days pass interception. Clicking one opens a page through RNUtil, remembers
 * the day and dismisses the popup. onDismiss then hands that day and its record to the caller's
 * callback.
 */
package com.valdaren.module_group.widget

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
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_group.R
import com.valdaren.module_group.model.ClockInRecordModel
import com.valdaren.module_group.presenter.PublishTrendsPresenter
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * type picks the query code sent to the presenter and which page a clicked day opens; the context
 * must be an Activity, since onCalendarSelect casts it.
 */
class CalendarPopup(ctx: Context, private var type: String, private var mAlreadyInsertedReport: HashMap<String, ArrayList<String>>, private val mPresenter: PublishTrendsPresenter) : BasePopupWindow(ctx), View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {

    private var mCurrentDate: TextView = contentView.findViewById(R.id.calendar_tv_year_and_month)!!
    private var mCalendarView: CalendarView = contentView.findViewById(R.id.calendar_view)!!
    private var mPrevious: ImageView = contentView.findViewById(R.id.calendar_iv_previous)!!
    private var mNext: ImageView = contentView.findViewById(R.id.calendar_iv_next)!!
    /**
     * Marked days are keyed by Calendar.toString(), and mClockInModelMap uses the same key, so a
     * later record for the same day replaces the earlier one in both maps.
     */
    private var mClockInDateMap = HashMap<String, Calendar>()
    private var mClockInModelMap = HashMap<String, ClockInRecordModel>()
    private var mQueryParams = HashMap<String, Any>()
    /**
     * Holds each fetched month as "year-month" with an unpadded month, so that scrolling back to
     * it does not fetch it again.
     */
    private var mAlreadyQueriedMonths = ArrayList<String>()
    private var mLastClickedDate: Calendar? = null
    private var mPageType: String? = null

    private var onPopDismiss: ((String, ClockInRecordModel) -> Unit)? = null

    /**
     * Runs the configuration block before showing, so pageType and the dismiss callback are in
     * place before any click; init has already started fetching the current month.
     */
    fun show(func: CalendarPopup.() -> Unit) = apply {
        func()
        showPopupWindow()
    }

    fun pageType(type: String) {
        this.mPageType = type
    }

    fun onPopDismiss(callback: ((date: String, data: ClockInRecordModel) -> Unit)) {
        onPopDismiss = callback
    }

    private lateinit var mTodayDate: Calendar
    lateinit var mCurrentPageDate: Calendar

    init {
        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnMonthChangeListener(this)
        mCalendarView.setOnCalendarInterceptListener(this)
        mCalendarView.setSchemeDate(mClockInDateMap)
        mPrevious.setOnClickListener(this)
        mNext.setOnClickListener(this)
        mCurrentDate.text = String.format(context.getString(R.string.trends_calendar_date), mCalendarView.curYear, mCalendarView.curMonth)
        // mTodayDate must be set before getClockInReport runs, because that method reads it.
        val date = Date()
        mTodayDate = Calendar().apply {
            year = getDate("yyyy", date)
            month = getDate("MM", date)
            day = getDate("dd", date)
        }
        this.mCurrentPageDate = mTodayDate
        getClockInReport(mCurrentPageDate)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.calendar_pop_up_layout)
    }

    override fun onCreateAnimateView(): View {
        return contentView.findViewById(R.id.calendar_cl_animate_view)!!
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.calendar_iv_previous -> mCalendarView.scrollToPre(true)
            R.id.calendar_iv_next -> mCalendarView.scrollToNext(true)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // A day is remembered only after a click on a marked day, because interception blocks the
        // rest, so the model map has an entry for it; the date string is unpadded, e.g. year-3-5.
        if (mLastClickedDate != null && onPopDismiss != null) {
            onPopDismiss!!.invoke("${mLastClickedDate!!.year}-${mLastClickedDate!!.month}-${mLastClickedDate!!.day}", mClockInModelMap[mLastClickedDate.toString()]!!)
        }
    }

    /**
     * 定义时间转为数据格式
     * @param formatStr 输出格式
     */
    private fun getDate(formatStr: String, date: Date) = SimpleDateFormat(formatStr, Locale.getDefault()).format(date).toInt()

    private fun getClockInReport(date: Calendar) {
        // For the current month the range stops at today; any other month covers its full length,
        // e.g. month 2 of a leap year ends on day 29.
        val isCurrentMonth = mTodayDate.year == date.year && mTodayDate.month == date.month  //当前月
        val beforeDate = getFirstDayOfMonth(date.year, date.month)
        val afterDate = if (isCurrentMonth) "${mTodayDate.year}-${mTodayDate.month}-${mTodayDate.day}" else getLastDayOfMonth(date.year, date.month)
        mQueryParams["beforeDate"] = beforeDate
        mQueryParams["afterDate"] = afterDate
        // Maps "sport" to 2, "food" to 3 and every other type, "daily" included, to 1; the shared
        // map is overwritten on each call.
        mQueryParams["type"] =
                when (type) {
                    "sport" -> 2
                    "food" -> 3
                    else -> 1
                }
        //发起请求
        mPresenter.getClockInRecord(mQueryParams, { data ->
            if (!data.isNullOrEmpty()) {
                // Records without a date are skipped, and the rest become green marked days. The
                // month is recorded as queried only in this success callback, even when no records
                // came back, so a month that failed is requested again when revisited.
                for (item in data) {
                    if (item.recordDate.isNullOrEmpty()) continue
                    val tempDate = TimeUtils.string2Date(item.recordDate)
                    val schemeCalendar = getSchemeCalendar(getDate("yyyy", tempDate), getDate("MM", tempDate), getDate("dd", tempDate), context.findColor(R.color.COLOR_41D282), "")
                    mClockInDateMap[schemeCalendar.toString()] = schemeCalendar
                    mClockInModelMap[schemeCalendar.toString()] = item
                }
                mCalendarView.setSchemeDate(mClockInDateMap)
            }
            //添加到已请求的列表中
            mAlreadyQueriedMonths.add("${date.year}-${date.month}")
        }, {
            Log.e("sssss", "error:${(this as? BaseException)?.error_msg}")
            // Falls back to a fixed message when the failure is not a BaseException or carries no
            // message.
            ToastUtils.showShort((it as? BaseException)?.error_msg ?: "获取打卡记录失败")
        })
    }

    /**
     * 获取指定月第一天
     */
    private fun getFirstDayOfMonth(year: Int, month: Int): String {
        val calendar = java.util.Calendar.getInstance()
        calendar[java.util.Calendar.YEAR] = year
        // java.util.Calendar counts months from 0, so month 3 is stored as 2; DATE's actual
        // minimum is day 1, formatted with padding as yyyy-MM-dd.
        calendar[java.util.Calendar.MONTH] = month - 1 //注意,Calendar对象默认一月为0
        val day: Int = calendar.getActualMinimum(java.util.Calendar.DATE)
        calendar[java.util.Calendar.DAY_OF_MONTH] = day
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * 获取指定月最后一天
     */
    private fun getLastDayOfMonth(year: Int, month: Int): String {
        val calendar = java.util.Calendar.getInstance()
        calendar[java.util.Calendar.YEAR] = year
        calendar[java.util.Calendar.MONTH] = month - 1 //注意,Calendar对象默认一月为0
        // getActualMaximum gives the month's length, e.g. 30 for month 4, or 28 for month 2
        // outside a leap year.
        val day: Int = calendar.getActualMaximum(java.util.Calendar.DATE)
        calendar[java.util.Calendar.DAY_OF_MONTH] = day
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * 构建标记
     *
     * @param year   哪年
     * @param month  哪月
     * @param day    哪天
     * @param color  标记颜色
     * @param scheme 标记文本
     * @return 标记
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, scheme: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = scheme
        // With empty scheme text, this added Scheme is what makes hasScheme() true, and that is
        // what lets the day pass onCalendarIntercept.
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }

    /**
     * 月份切换回调
     * @param year 年份
     * @param month 月份
     */
    override fun onMonthChange(year: Int, month: Int) {
        mCurrentDate.text = String.format(context.getString(R.string.trends_calendar_date), year, month)
        // This page date carries no day; getClockInReport reads only its year and month.
        mCurrentPageDate = Calendar().apply {
            this.year = year
            this.month = month
        }

        // Skips months after today's month and months already fetched. If today is in month 5,
        // scrolling to month 6 of the same year fetches nothing, while month 4 is fetched once
        // over its whole length.
        if (year > mTodayDate.year || year == mTodayDate.year && month > mTodayDate.month || mAlreadyQueriedMonths.contains("${year}-${month}")) {
            return
        }
        getClockInReport(mCurrentPageDate)
    }

    /**
     * 日期拦截事件，当前日期返回true会拦截掉，无法标记
     * @param calendar 日期
     * @return 是否拦截
     */
    override fun onCalendarIntercept(calendar: Calendar): Boolean = !calendar.hasScheme()

    override fun onCalendarOutOfRange(calendar: Calendar) {

    }

    /**
     * 日期拦截事件的回调
     * @param calendar 日期
     * @param isClick true日期被拦截掉，false日期未被拦截
     */
    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
        // isClick is true when the user tapped an intercepted, unmarked day.
        ToastUtils.showShort(if (isClick) "当前日期无打卡记录" else ".....")
    }

    /**
     * 日期选择事件
     * @param calendar 日期
     * @param isClick 可选中的点击事件
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        val yearAndMonthAndDay = "${calendar.year}-${calendar.month}-${calendar.day}"
        // Only user clicks open a page. The record's data goes out as a string kId for "daily" and
        // as a Long memberKid for "sport" and "food", and it is omitted when absent.
        if (isClick) {
            val data = mClockInModelMap[calendar.toString()]?.data
            Log.i("publish", data.toString())
            when (type) {
                "daily" -> {
                    val bundle = Bundle().apply {
                        putString("date", yearAndMonthAndDay)
                        data?.let {
                            putString("kId", data.toString())
                        }
                        putBoolean("isPublish", true)
                    }
                    RNUtil.openRNPageForResult((context as Activity), "ClockDailyScreen", bundle)
                }
                "sport", "food" -> {
                    val bundle = Bundle().apply {
                        putString("pageType", mPageType)
                        putString("markDate", yearAndMonthAndDay)
                        putBoolean("needResult", true)
                        data?.let {
                            putLong("memberKid", data)
                        }
                    }
                    RNUtil.openRNPageForResult((context as Activity), "MealsAndSportMsgScreen", bundle)
                }
            }
            // Any other type opens no page but still stores the day and dismisses, which then
            // fires onPopDismiss.
            mLastClickedDate = calendar
            dismiss()
        }
    }

    override fun onCreateShowAnimator(): Animator {
        // Slides the panel from one full height above down to its resting place over 400 ms, so
        // measuredHeight must already be known.
        val height = displayAnimateView.measuredHeight.toFloat();
        val set = AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", -height, 0f).setDuration(400)
        );
        set.duration = 400;
        return set;
    }

    override fun onCreateDismissAnimator(): Animator {
        val height = displayAnimateView.measuredHeight.toFloat();
        val set = AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0f, -height).setDuration(400)
        );
        // AnticipateInterpolator with tension 1.2 pulls the panel slightly down before it slides
        // up out of view.
        set.interpolator = AnticipateInterpolator(1.2f);
        set.duration = 400;
        return set;
    }

}
