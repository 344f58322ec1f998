/*
 * Plays one video whose address arrives in the launching intent's "url" extra. initData stores
 * that address in source, and initView hands it to the player, hides the title, wires the back and
 * fullscreen buttons and starts playback, so initData has to run before initView. The lifecycle
 * overrides pause and resume playback with the activity and release the players and the
 * orientation listener on destroy. A back press first leaves window fullscreen, and only a second
 * press closes the page.
 */
package com.valdaren.discover.ui.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.presenter.VideoPlayerPresenter
import com.valdaren.discover.ui.views.IVideoPlayerView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.valdaren.module_video.video_sample.NormalVideoPlayer

/**
 * @description  视频播放页面
 */
class VideoPlayerActivity : BaseActivity<IVideoPlayerView, VideoPlayerPresenter>(), IVideoPlayerView {

    /**
     * Stays empty until initData copies the "url" extra into it; setUp in initView reads it once.
     */
    private var source: String = ""
    /**
     * Assigned in initView, so onPause, onResume and onDestroy rely on initView having run.
     */
    private lateinit var mGSYPlayer: NormalVideoPlayer
    private lateinit var orientationUtils: OrientationUtils

    override fun getLayout(): Int {
        return R.layout.activity_simple_play
    }

    override fun initData() {
        source = intent.getStringExtra("url")
    }

    override fun initView() {
        mGSYPlayer = findViewById(R.id.video_player)
        mGSYPlayer.setUp(source, true, "")
        mGSYPlayer.titleTextView.visibility = View.GONE
        mGSYPlayer.backButton.visibility = View.VISIBLE
        // Created after the player is found, and its listener is released in onDestroy.
        orientationUtils = OrientationUtils(this, mGSYPlayer)
        mGSYPlayer.isAutoFullWithSize = true
        mGSYPlayer.setShowFullAnimation(false)
        mGSYPlayer.fullscreenButton.setOnClickListener {
            // Opens the player in window fullscreen, which backFromWindowFull in onBackPressed
            // undoes.
            mGSYPlayer.startWindowFullscreen(this@VideoPlayerActivity, true, true)
        }

        //是否可以滑动界面改变进度，声音等
        mGSYPlayer.setIsTouchWiget(true)
        //设置返回按键功能
        mGSYPlayer.backButton.setOnClickListener { onBackPressed() }
        // Playback starts only after every option above is set.
        mGSYPlayer.startPlayLogic()
        // The status bar is made transparent in initStatusBar, so this margin keeps the player
        // from sitting under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mGSYPlayer)

    }

    override fun initStatusBar() {
        // Color 0 is fully transparent, and light mode gives dark status bar icons.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Returns a new Fresco view that shows the rounded placeholder until coverImg loads, with both
     * images center-cropped.
     */
    private fun getVideoThumbImageView(coverImg: String): SimpleDraweeView {
        //占位图设置并且裁切
        val hierarchy =
            GenericDraweeHierarchyBuilder(this@VideoPlayerActivity.resources).setPlaceholderImage(
                ContextCompat.getDrawable(
                    this@VideoPlayerActivity,
                    R.drawable.placeholder_round_corner4
                )
            )
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build()
        val imageView = SimpleDraweeView(this, hierarchy)
        ImageLoader.loadImage(imageView, coverImg)
        return imageView
    }

    override fun onPause() {
        super.onPause()
        mGSYPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mGSYPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by the shared manager, not just this one, then drops the
        // orientation listener.
        GSYVideoManager.releaseAllVideos()
        orientationUtils.releaseListener()
    }

    override fun onBackPressed() {
        // If the player is in window fullscreen, this press only exits fullscreen and the page
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        // Clears the player's callbacks before the default back handling closes the page.
        mGSYPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }


    override fun getThis(): IVideoPlayerView {
        return this
    }


}
