/*
 * Drives autoplay for a RecyclerView of video items. The list's scroll code calls onScroll with
 * the visible item range, which releases all videos once the playing item's position leaves that
 * range, and onScrollStateChanged, which on idle scans the laid-out children for the first player
 * wholly inside the screen band. firstVisible and lastVisible remember the last range so repeated
 * callbacks with an unchanged range do nothing.
 */
package com.valdaren.module_video.utils

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.CommonUtil
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Autoplay in a list: when scrolling stops, the first player (view id [playId]) lying wholly
 * between [rangeTop] and [rangeBottom] on screen starts (on Wi-Fi); a playing video that
 * scrolls out of the list's visible items is stopped.
 */
class ScrollCalculatorHelper(private val playId: Int, private val rangeTop: Int, private val rangeBottom: Int) {

    private var firstVisible = 0
    private var lastVisible = 0

    fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) playVideo(view)
    }

    fun onScroll(view: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int, visibleItemCount: Int) {
        // Unchanged range since the previous call, so the playing item cannot have left it and the
        // release check is skipped.
        if (firstVisible == firstVisibleItem && lastVisible == lastVisibleItem) return
        firstVisible = firstVisibleItem
        lastVisible = lastVisibleItem
        val playing = GSYVideoManager.instance().listener() as? StandardGSYVideoPlayer ?: return
        val position = playing.playPosition
        // A negative playPosition never triggers a release; e.g. with items 3..7 visible, a video
        // playing at position 9 is released.
        if (position >= 0 && (position < firstVisibleItem || position > lastVisibleItem)) {
            GSYVideoManager.releaseAllVideos()
        }
    }

    private fun playVideo(view: RecyclerView) {
        val layoutManager = view.layoutManager ?: return
        for (i in 0 until layoutManager.childCount) {
            val player = layoutManager.getChildAt(i)?.findViewById<StandardGSYVideoPlayer>(playId) ?: continue
            val rect = Rect()
            player.getLocalVisibleRect(rect)
            val location = IntArray(2)
            player.getLocationOnScreen(location)
            // getLocalVisibleRect gives only the unclipped part, so a player cut off by the list
            // edge has a smaller rect height; a height of 0 never counts.
            val fullyVisible = rect.height() == player.height && player.height > 0
            // location[1] is the player's top on screen; with band 200..1600, a 600-pixel player
            // at y 300 fits (900), one at y 1100 does not (1700).
            if (fullyVisible && location[1] >= rangeTop && location[1] + player.height <= rangeBottom) {
                val state = player.currentPlayer.currentState
                if ((state == GSYVideoView.CURRENT_STATE_NORMAL || state == GSYVideoView.CURRENT_STATE_ERROR)
                    && CommonUtil.isWifiConnected(view.context)) {
                    player.startPlayLogic()
                }
                // Stops at the first fitting player even if it was not started, so a lower player
                // is never started in the same scan.
                return
            }
        }
    }
}
