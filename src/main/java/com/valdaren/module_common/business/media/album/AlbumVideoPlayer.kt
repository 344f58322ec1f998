/*
 * Album preview player built on the standard GSY player: it inflates its own layout, turns a tap
 * on the video into play or pause, ignores double taps and keeps the bottom bar on screen. Callers
 * can start playback directly with autoStart. The start icon shows one image for paused or
 * finished playback and another for every other state.
 */
package com.valdaren.module_common.business.media.album

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.valdaren.module_common.R
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class AlbumVideoPlayer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.layout_album_video_view
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun onClickUiToggle() {
        // A tap on the video toggles playback rather than showing or hiding the controls.
        clickStartIcon()
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // When the bottom bar or the start button is asked to change, the bottom bar is forced
        // visible whatever visibility was requested; every other view keeps the parent's handling.
        if (view != null) {
            if (view == mBottomContainer) {
                mBottomContainer.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(mBottomContainer, View.VISIBLE)
            } else if (view == mStartButton) {
                mBottomContainer.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(mBottomContainer, View.VISIBLE)
            } else {
                super.setViewShowState(view, visibility)
            }
        }
    }

    override fun touchDoubleUp() {
        // 不做双击
    }

    /**
     * 触发播放器
     */
    fun autoStart() {
        clickStartIcon()
    }

    override fun updateStartImage() {
        val imageView = mStartButton as ImageView
        // Pause and auto-complete share the same icon; every other state shows the play icon.
        when (mCurrentState) {
            CURRENT_STATE_PAUSE -> imageView.setImageResource(R.mipmap.icon_video_congbo)
            CURRENT_STATE_AUTO_COMPLETE -> imageView.setImageResource(R.mipmap.icon_video_congbo)
            else -> imageView.setImageResource(R.mipmap.icon_video_play)
        }
    }
}
