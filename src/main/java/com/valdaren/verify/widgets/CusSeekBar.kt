/*
 * Seek bar that accepts a drag only when it starts on the thumb, and on each touch event passes
 * the current horizontal velocity and progress to an attached VelocityUtil. A VelocityTracker is
 * obtained lazily, fed every event, then recycled and cleared on ACTION_UP, so the next gesture
 * starts with a fresh one. mVelocityUtil is assigned from outside; while it is null nothing is
 * recorded.
 */
package com.valdaren.verify.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import androidx.appcompat.widget.AppCompatSeekBar
import com.valdaren.verify.utils.VelocityUtil
import kotlin.jvm.JvmOverloads

class CusSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private var mTracker:VelocityTracker?=null
    var mVelocityUtil: VelocityUtil?=null


    override fun onTouchEvent(@SuppressLint("ClickableViewAccessibility") event: MotionEvent?): Boolean {
        if (mTracker==null){
            mTracker = VelocityTracker.obtain()
        }
        mTracker?.addMovement(event)
        //使用此法先不考虑后果
        computeData(event)
        when(event?.actionMasked){
            MotionEvent.ACTION_DOWN ->{
                //防止滑块与点击重叠
                val bounds = thumb.bounds
                if (!isTouchInThumb(event, bounds)) return false
            }
            MotionEvent.ACTION_UP ->{
                mTracker?.recycle()
                mTracker=null

            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * 判断是否点击到了滑块，只有点击到了滑块才处理移动
     */
    private fun isTouchInThumb(
        event: MotionEvent,
        thumbBounds: Rect
    ): Boolean {
        val x = event.x
        val y = event.y
        // Moves the thumb bounds into view coordinates by adding padding and subtracting
        // thumbOffset.
        val pl = thumbBounds.left - thumbOffset + paddingLeft
        val pr = pl + thumbBounds.width()
        if (x >= pl && x <= pr && y >= thumbBounds.top + paddingTop && y <= thumbBounds.bottom + paddingTop) {
            return true
        }
        return false
    }



    /**
     * 验证数据处理
     */
    private fun computeData(event: MotionEvent?){
        mTracker?.computeCurrentVelocity(16)
        val x = mTracker?.xVelocity?:0.0f
        // Velocity per 16 ms divided by 16 gives pixels per millisecond, so 32 becomes 2; progress
        // 50 on a 500 px wide bar gives 0.1.
        mVelocityUtil?.collectData(progress.toFloat()/width,x/16)
    }
}
