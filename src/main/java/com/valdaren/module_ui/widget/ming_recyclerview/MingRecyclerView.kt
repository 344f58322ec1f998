/*
 * Keeps a touch gesture in this list while the finger travels along the list's own scroll axis,
 * and lets a scrolling parent take it otherwise. A down records its point and blocks the parent;
 * every move re-decides from the total travel since that down, and then the event is dispatched as
 * usual.
 */
package com.valdaren.module_ui.widget.ming_recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/** RecyclerView inside a scrolling parent: keeps the gesture while it moves along its own axis. */
class MingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val horizontal = layoutManager?.canScrollHorizontally() == true
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // Equal travel favours the list: dx 10, dy 10 keeps the parent blocked on either
                // axis.
                parent?.requestDisallowInterceptTouchEvent(if (horizontal) dx >= dy else dy >= dx)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
