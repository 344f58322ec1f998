/*
 * Stops the refresh layout from taking a gesture once it turns sideways, so child views can handle
 * horizontal drags. Each down resets the start point and the flag, and an up or cancel clears the
 * flag.
 */
package com.valdaren.module_ui.widget.refreshrv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/** SwipeRefreshLayout that leaves sideways swipes (e.g. of a pager inside it) alone. */
class VerticalSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var dragSideways = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                dragSideways = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture counts as sideways, it stays with the child to its end, even if
                // it later turns vertical.
                if (dragSideways) return false
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // Sideways needs travel beyond the touch slop and greater than the vertical
                // travel. With a slop of 8, dx 20 and dy 5 counts; dx 6 does not.
                if (dx > touchSlop && dx > dy) {
                    dragSideways = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragSideways = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
