package com.valdaren.module_course.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 直播中的闪烁圆点
 */
class LivePointerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var running = false
    private var lit = true

    /**
     * Blinks a filled circle centred in the view and sized to its shorter side; start flips lit
     * every 500 ms through a runnable that reposts itself until the view is detached.
     */
    fun start() {
        // While the loop is running, repeated calls do nothing, so one blink loop runs at a time.
        if (running) return
        running = true
        post(blink)
    }

    private val blink = object : Runnable {
        override fun run() {
            if (!running) return
            lit = !lit
            invalidate()
            postDelayed(this, 500)
        }
    }

    /**
     * Clearing running and removing the queued runnable stops the loop; start must be called again
     * after the view is reattached.
     */
    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(blink)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (lit) canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
