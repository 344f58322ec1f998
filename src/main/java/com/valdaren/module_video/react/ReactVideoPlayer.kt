/*
 * Extends the GSY standard player for use as a React Native view, with its own layout, shrink icon
 * and start-button images. Every call to requestLayout also posts a runnable that measures the
 * view exactly at its current size and lays it out at its current bounds. Preparation, the
 * back-from-fullscreen listener and onBackFullscreen all call requestLayout, so each of them ends
 * in that posted layout pass. All three constructors set up the same icon, listener and runnable.
 */
package com.valdaren.module_video.react

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.valdaren.module_video.R
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.base.GSYVideoView

class ReactVideoPlayer : StandardGSYVideoPlayer {


    /**
     * Runs on the UI thread after the current frame. It passes EXACTLY specs built from the view's
     * own width and height, so a 1080x608 view measures its children against 1080x608, and then
     * calls layout with unchanged left, top, right and bottom.
     */
    private val mLayoutRunnable: Runnable

    override fun getLayoutId(): Int {
        return R.layout.normal_ui_video_layout
    }

    constructor(context: Context) : super(context) {
        // The three constructors repeat this setup line for line, so a change here must be made in
        // all three.
        setShrinkImageRes(R.mipmap.ic_video_full_screen)
        setBackFromFullScreenListener(OnClickListener {
            // Clearing the fullscreen layout before requestLayout means the posted pass lays out
            // the normal, non-fullscreen children.
            clearFullscreenLayout()
            requestLayout()
            Log.i("TEST_VIDEO__", "onBackFullscreen")
        })

        mLayoutRunnable = object : Runnable {
            override fun run() {
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                layout(left, top, right, bottom)
            }
        }
    }

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag) {
        setShrinkImageRes(R.mipmap.ic_video_full_screen)
        setBackFromFullScreenListener(OnClickListener {
            clearFullscreenLayout()
            requestLayout()
            Log.i("TEST_VIDEO__", "onBackFullscreen")
        })
        mLayoutRunnable = object : Runnable {
            override fun run() {
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                layout(left, top, right, bottom)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setShrinkImageRes(R.mipmap.ic_video_full_screen)

        setBackFromFullScreenListener(OnClickListener {
            clearFullscreenLayout()
            requestLayout()
            Log.i("TEST_VIDEO__", "onBackFullscreen")
        })

        mLayoutRunnable = object : Runnable {
            override fun run() {
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                layout(left, top, right, bottom)
            }
        }
    }


    override fun updateStartImage() {
        // Only an ImageView start button gets a new image; any other kind of start button is left
        // as it is.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                // Only the playing state shows the pause image; error and every other state show
                // the play image.
                GSYVideoView.CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.video_click_pause_selector)
                GSYVideoView.CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.video_click_play_selector)
                else -> imageView.setImageResource(R.drawable.video_click_play_selector)
            }
        }
    }


    override fun onPrepared() {
        super.onPrepared()
        // This runs after super.onPrepared, so the posted pass lays out the view once the video is
        // ready.
        requestLayout()
        Log.i("TEST_VIDEO__", "onPrepared")
    }

    override fun requestLayout() {
        super.requestLayout()
        // Each call posts one more run of mLayoutRunnable, so several requests in a single frame
        // lead to several manual passes.
        post(mLayoutRunnable)
    }

    //退出全屏后，需要重新 layout
    override fun onBackFullscreen() {
        super.onBackFullscreen()
        requestLayout()
        Log.i("TEST_VIDEO__", "onBackFullscreen")
    }

}
