/*
 * Lets the layout be dragged around inside its parent while still reporting taps as clicks.
 * onInterceptTouchEvent claims every gesture, so children get no touch events and onTouchEvent
 * handles them all in raw screen coordinates. A press that moves more than 10 px from the down
 * point becomes a drag, which shifts the view through its x and y properties. Otherwise the
 * release calls performClick. onLayout refreshes the parent bounds that each move is checked
 * against.
 */
package com.valdaren.module_course.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

class DragableLinearLayout
@JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
    , defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle) {
    var tag: String = "DragableLinearLayout"
    // Parent's bounds in its own coordinates (0, 0, width, height), filled in onLayout; all zero until the first layout.
    private var mParentBounds = IntArray(4)
    // Updated after every event, so the first MOVE's delta is measured from the DOWN point.
    private var mLastX = 0F// 上一次触发move的位置
    private var mLastY = 0F
    private var mFirstDownX = 0F
    private var mFirstDownY = 0F

    private var mIsPressed = false// 是否按下
    private var mIsDrag = false// 是否拖拽

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val curX = event.rawX
        val curY = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsPressed = true
                mFirstDownX = curX
                mFirstDownY = curY

                Log.i(tag, "ACTION_DOWN x: $mFirstDownX   y:$mFirstDownY")
            }

            MotionEvent.ACTION_UP -> {
                if (!mIsDrag && mIsPressed) {
                    // 执行点击
                    performClick()
                }
                mIsDrag = false
                mIsPressed = false
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = curX - mLastX
                val deltaY = curY - mLastY
                // 默认10个像素不算触发移动事件
                if (mIsDrag || Math.abs(curX - mFirstDownX) > 10 || Math.abs(curY - mFirstDownY) > 10) {
                    // 拖动了，就不要执行点击事件了
                    mIsPressed = false
                    // Stays true until UP, so later moves skip the 10 px test. Moves under the
                    // threshold only advance mLastX, so the view shifts by the last delta, not the
                    // whole distance.
                    mIsDrag = true
                    // 判断在左右和上下边缘不要拖出去
                    val deltaXNew = x + deltaX
                    val deltaYNew = y + deltaY
                    // Each axis is tested on its own, and a step that would cross an edge is
                    // dropped, not clamped: parent width 1080, view width 200, x 870, deltaX 20
                    // gives 1090 > 1080, so x stays 870. While the bounds are still zero, every
                    // step fails.
                    if (deltaXNew + measuredWidth <= mParentBounds[2] && deltaXNew >= mParentBounds[0]) {
                        x = deltaXNew
                    }
                    if (deltaYNew + measuredHeight <= mParentBounds[3] && deltaYNew >= mParentBounds[1]) {
                        y = deltaYNew
                    }

                }
                Log.i(
                    tag,
                    "ACTION_MOVE x: $measuredWidth   y:$measuredHeight" + "  deltaX;" + deltaX + "   deltaY:" + deltaY
                )
            }
        }
        mLastX = curX
        mLastY = curY
        // Returning true for DOWN keeps the following MOVE and UP events coming here.
        return true
    }

    /**
     * onLayout是当view的位置确定以后开始的回调方法
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val parentView = parent as View
        mParentBounds[0] = 0
        mParentBounds[1] = 0
        mParentBounds[2] = parentView.width
        mParentBounds[3] = parentView.height
        Log.i(
            tag,
            "l:" + l + "   t:" + t + "   r:" + r + "    b:" + b + "    " + parentView.measuredWidth + "  " + parentView.measuredHeight
                    + " " + parentView.left + " " + parentView.top + " " + parentView.right + " " + parentView.bottom
        )
    }

    override fun performClick(): Boolean {
        // 执行点击
        return super.performClick()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
