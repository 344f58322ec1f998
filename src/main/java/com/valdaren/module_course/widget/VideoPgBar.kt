/*
 * Draws a grey track over the whole view, then the progress colour from the left edge across
 * progress percent of the width.
 */
package com.valdaren.module_course.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.valdaren.module_course.R

/**
 * 单节课程的学习进度条（0..100）
 */
class VideoPgBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#ECECEC") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.resources.getColor(R.color.COLOR_41D282, null) }
    private var progress = 0

    fun setCpbProgress(progress: Int) {
        // Values outside 0..100 are clamped, so 150 draws a full bar and -5 draws none.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        // Float division keeps fractions: on a 333 px view, progress 50 fills 166.5 px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), progressPaint)
    }
}
