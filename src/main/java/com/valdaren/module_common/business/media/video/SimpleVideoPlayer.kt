/*
 * Adapts the GSY standard player into a compact video view with its own layout, a tap-to-toggle
 * surface and a seek bar that grows while dragged. A tap on the surface does nothing before the
 * first play. A TouchSurfaceListener can consume the tap, and otherwise it toggles playback. While
 * the seek bar is dragged, the time row is shown and the fragment area hidden, and
 * canSetCurrentChange is cleared so playback updates do not overwrite the dragged time. Stopping
 * the drag undoes all of this. setViewShowState pins several parent controls to fixed visibility,
 * and updateStartImage picks the start button's look from the play state.
 */
package com.valdaren.module_common.business.media.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.valdaren.module_common.R
import com.valdaren.module_ui.utils.SeekBarUtils
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.CommonUtil
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class SimpleVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : StandardGSYVideoPlayer(context, attrs) {

    private val mLlTimeGroup by lazy {findViewById<LinearLayout>(R.id.ll_time)}
    private val mFrameLayout by lazy {findViewById<FrameLayout>(R.id.fl_fragment)}
    private val mCurrentChange by lazy {findViewById<TextView>(R.id.current_change) }

    private var touchSurfaceListener: TouchSurfaceListener? = null
    private var touchSeekBarListener: TouchSeekBarListener? = null
    /**
     * False only between the start and the stop of a seek-bar drag. While it is false,
     * setProgressAndTime leaves the time label to onProgressChanged.
     */
    private var canSetCurrentChange = true

    fun setTouchSurfaceListener(touchSurfaceListener: TouchSurfaceListener) {
        this.touchSurfaceListener = touchSurfaceListener
    }

    fun setTouchSeekBarListener(touchSeekBarListener: TouchSeekBarListener) {
        this.touchSeekBarListener = touchSeekBarListener
    }

    fun autoStart() {
        clickStartIcon()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_simple_video
    }

    override fun onClickUiToggle() {
        if (!mHadPlay) {
            return
        }

        // When the listener returns true, it consumes the tap and playback is not toggled.
        if (null != touchSurfaceListener && touchSurfaceListener!!.onTouchSurface()) {
            return
        }

        clickStartIcon()
    }

    override fun touchDoubleUp() {
        //需要重载双击禁止暂停的话，不需要调用
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        canSetCurrentChange = false

        setViewShowState(mLlTimeGroup, View.VISIBLE)
        setViewShowState(mFrameLayout, View.GONE)
        // Thickens the bar from 2 to 4 and focuses it for the drag. onStopTrackingTouch restores
        // height 2 and drops focus.
        SeekBarUtils.setMaxHeight(mProgressBar, 4)
        mProgressBar.minimumHeight = 4
        mProgressBar.isFocusable = true
        mProgressBar.isFocusableInTouchMode = true
        mProgressBar.requestFocus()

        if (touchSeekBarListener != null) {
            touchSeekBarListener!!.onTouchSeekBar(true)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // progress is a percentage of duration. Progress 25 with a duration of 200000 gives 50000,
        // which stringForTime formats for the label.
        val time = progress * duration / 100
        mCurrentChange.text = CommonUtil.stringForTime(time)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
        canSetCurrentChange = true

        setViewShowState(mLlTimeGroup, View.GONE)
        setViewShowState(mFrameLayout, View.VISIBLE)
        SeekBarUtils.setMaxHeight(mProgressBar, 2)
        mProgressBar.minimumHeight = 2
        mProgressBar.isFocusable = false
        mProgressBar.isFocusableInTouchMode = false
        mProgressBar.clearFocus()

        if (touchSeekBarListener != null) {
            touchSeekBarListener!!.onTouchSeekBar(false)
        }
    }

    override fun setProgressAndTime(progress: Int, secProgress: Int, currentTime: Int, totalTime: Int) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime)
        // A zero time leaves the previous label in place.
        if (currentTime > 0 && canSetCurrentChange) {
            mCurrentChange.text = CommonUtil.stringForTime(currentTime)
        }
    }

    fun setSeekBarShowState(visibility: Int) {
        mProgressBar.visibility = visibility
    }

    override fun setViewShowState(view: View?, visibility: Int) {

        if (view == null) return

        // The top container, bottom progress bar and lock screen are always hidden, and the bottom
        // container is always shown, whatever visibility is asked for. Every other view uses the
        // parent behaviour.
        if (view === mTopContainer) {
            mTopContainer.visibility = View.GONE
        } else if (view === mBottomContainer) {
            mBottomContainer.visibility = View.VISIBLE
        } else if (view === mStartButton) {
            super.setViewShowState(view, visibility)
        } else if (view === mLoadingProgressBar) {
            super.setViewShowState(view, visibility)
        } else if (view === mThumbImageViewLayout) {
            super.setViewShowState(view, visibility)
        } else if (view === mBottomProgressBar) {
            mBottomProgressBar.visibility = View.GONE
        } else if (view === mLockScreen) {
            mLockScreen.visibility = View.GONE
        } else {
            super.setViewShowState(view, visibility)
        }
    }

    //通过点击SurfaceView屏幕的时候回调方法返回boolean类型
    interface TouchSurfaceListener {
        fun onTouchSurface(): Boolean
    }

    //通过SeekBar的拖动事件判断回调的方法
    interface TouchSeekBarListener {
        fun onTouchSeekBar(focus: Boolean)
    }

    override fun updateStartImage() {

        val playImage = mStartButton.findViewById<ImageView>(R.id.start_image)
        val playText = mStartButton.findViewById<TextView>(R.id.start_text)

        // Reset to fully transparent on each call, so only the completed state shows the
        // half-transparent black backdrop.
        mStartButton.setBackgroundColor(Color.parseColor("#00000000"))
        setViewShowState(mStartButton, View.VISIBLE)

        when (mCurrentState) {
            // During playback the button is hidden, and its icon and text stay as last set.
            CURRENT_STATE_PLAYING -> setViewShowState(mStartButton, View.GONE)

            CURRENT_STATE_AUTO_COMPLETE -> {
                playImage.setImageResource(R.mipmap.icon_video_congbo)
                playText.text = "点击重播"
                mStartButton.setBackgroundColor(Color.parseColor("#80000000"))
            }

            else -> {
                playImage.setImageResource(R.mipmap.icon_video_play)
                playText.text = "点击播放"
            }
        }
    }
}
