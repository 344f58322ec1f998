/*
 * Draws three equal bars separated by gaps one bar wide, with heights stepping through thirds of
 * the view; start posts a runnable that advances the frame every 150 ms until the view is
 * detached.
 */
package com.valdaren.module_course.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 正在播放的跳动竖条
 */
class CommonPgBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GREEN }
    private var running = false
    private var frame = 0

    fun setCpbColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun start() {
        // Without this guard a second start would post a second tick loop, and the bars would move
        // twice as fast.
        if (running) return
        running = true
        post(tick)
    }

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            frame++
            invalidate()
            postDelayed(this, 150)
        }
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val bars = 3
        // Three bars and two gaps make five equal slots: on a 50 px wide view each bar is 10 px
        // wide, with left edges at 0, 20 and 40.
        val barWidth = width / (bars * 2f - 1)
        for (i in 0 until bars) {
            // each bar's height cycles through 1/3..3/3 of the view, offset per bar
            val level = (frame + i) % 3 + 1
            // Level 3 puts the top at 0 (full height) and level 1 puts it two thirds of the way
            // down; frame 0 gives levels 1, 2, 3 and frame 1 gives 2, 3, 1.
            val top = height - height * level / 3f
            val left = i * barWidth * 2
            canvas.drawRect(left, top, left + barWidth, height.toFloat(), paint)
        }
    }
}
