/*
 * Draws each day cell of a month calendar: the day number, a stroked ring for days that carry a
 * scheme, and a small dot under today. onPreviewHook sizes the ring from the current cell size,
 * onDrawScheme strokes the ring, and onDrawText chooses the text paint by whether the day is
 * today, has a scheme, or lies in the shown month.
 */
package com.valdaren.module_group.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_group.R

class ProgressMonthView(context: Context) : MonthView(context) {
    private val mProgressPaint: Paint = Paint()
    private val mNoneProgressPaint: Paint = Paint()
    /**
     * Recomputed in onPreviewHook, so it follows the current cell size.
     */
    private var mRadius = 0
    override fun onPreviewHook() {
        // Integer division runs first. With cells 88 by 110 px, 88 / 11 = 8, and 8 times 4 gives a
        // radius of 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // mProgressPaint is set to STROKE in init, so only a ring shows around the centre of the
        // cell.
        canvas.drawCircle((x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(), mRadius.toFloat(), mProgressPaint)
    }

    private fun dipToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 2.2 dp at density 3 gives 6.6 + 0.5 = 7.1, which
        // truncates to 7 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Maps a percentage to degrees of a full circle: 50 gives 180 and 100 gives 360, with
     * fractions dropped.
     */
    private fun getAngle(progress: Int): Int {
        return (progress * 3.6).toInt()
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val baselineY: Float = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        val itemViewHeight = y + mItemHeight

        // Today always uses the select paint, whatever its scheme. The dot has a radius of 2.5 dp
        // and its centre sits 2.5 dp above the cell bottom, so it touches that edge.
        if (calendar.isCurrentDay) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), baselineY, mSelectTextPaint)
            // draw dot when date equals today
            canvas.drawCircle( cx.toFloat(), itemViewHeight - dipToPx(getContext(), 2.5f).toFloat()
                , dipToPx(getContext(), 2.5f).toFloat(), mCurDayTextPaint)
        } else if (hasScheme) {
            canvas.drawText(calendar.day.toString(),
                cx.toFloat(),
                baselineY,
                when {
                    calendar.isCurrentDay -> mCurDayTextPaint
                    calendar.isCurrentMonth -> mSchemeTextPaint
                    else -> mOtherMonthTextPaint
                }
            )
        } else {
            canvas.drawText(calendar.day.toString(),
                cx.toFloat(),
                baselineY,
                when {
                    calendar.isCurrentDay -> mCurDayTextPaint
                    calendar.isCurrentMonth -> mCurMonthTextPaint
                    else -> mOtherMonthTextPaint
                }
            )
        }
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        // Draws nothing for the selected day and returns true.
        return true
    }



    init {
        mProgressPaint.isAntiAlias = true
        mProgressPaint.style = Paint.Style.STROKE
        // Both ring paints use the same stroke of 2.2 dp, rounded to whole pixels.
        mProgressPaint.strokeWidth = dipToPx(context, 2.2f).toFloat()
        mProgressPaint.color =  findColor(getContext(), R.color.COLOR_41D282)
        mNoneProgressPaint.isAntiAlias = true
        mNoneProgressPaint.style = Paint.Style.STROKE
        mNoneProgressPaint.strokeWidth = dipToPx(context, 2.2f).toFloat()
        mNoneProgressPaint.color = -0x6f303031
    }
}
