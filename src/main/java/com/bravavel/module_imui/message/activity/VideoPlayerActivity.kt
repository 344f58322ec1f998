/*
 * Plays one video whose address comes from the "url" intent extra, in a NormalVideoPlayer found in
 * the layout. onCreate makes the status bar transparent with dark icons, then reads the extra
 * before building the player, because setUp needs the source first. The pause and resume callbacks
 * are passed on to the player. onDestroy releases every video held by GSYVideoManager and the
 * orientation listener. Back first tries to leave window fullscreen and only finishes the activity
 * when there was none to leave.
 */
package com.bravavel.module_imui.message.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.valdaren.module_video.video_sample.NormalVideoPlayer

/**
 * 视频播放
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var mGSYPlayer: NormalVideoPlayer
    private lateinit var orientationUtils: OrientationUtils
    private var source:String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_play)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        initData()
        initView()
    }

    private fun initData() {
        // getStringExtra returns null when the extra is absent, and !! then throws, so the
        // starting intent must carry "url".
        source = intent.getStringExtra("url")!!
    }

    private fun initView() {
        mGSYPlayer = findViewById<NormalVideoPlayer>(R.id.video_player)!!
        // Runs before startPlayLogic so the player has its source when playback starts; the empty
        // title goes with the title view hidden on the next line.
        mGSYPlayer.setUp(source, true, "")
        mGSYPlayer.titleTextView.visibility = View.GONE
        mGSYPlayer.backButton.visibility = View.VISIBLE
        // Bound to both the activity and the player; its listener is released in onDestroy.
        orientationUtils = OrientationUtils(this, mGSYPlayer)

        mGSYPlayer.isAutoFullWithSize = true
        // 全屏动画
        mGSYPlayer.isShowFullAnimation = false
        // Replaces the button's click action with startWindowFullscreen on this activity.
        mGSYPlayer.fullscreenButton.setOnClickListener {
            // 全屏
            mGSYPlayer.startWindowFullscreen(this@VideoPlayerActivity, true, true)
        }

        mGSYPlayer.isTouchWiget = true

        // Routes the on-screen back button through onBackPressed, so it shares the fullscreen exit
        // check.
        mGSYPlayer.backButton.setOnClickListener(View.OnClickListener { onBackPressed() })

        //startPlay
        mGSYPlayer.startPlayLogic()

        // The status bar is transparent, so this pushes the player down by its height to keep the
        // controls out from under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mGSYPlayer)
    }

    /**
     * Builds a Fresco hierarchy with a rounded placeholder and centre crop for both placeholder
     * and image, wraps it in a new SimpleDraweeView, starts loading coverImg through ImageLoader,
     * and returns the view for the caller to place.
     */
    private fun getVideoThumbImageView(coverImg: String): SimpleDraweeView {
        val hierarchy: GenericDraweeHierarchy
        val builder = GenericDraweeHierarchyBuilder(resources)
        //默认图
        builder.placeholderImage =
            ContextCompat.getDrawable(this, R.drawable.placeholder_round_corner4)
        builder.placeholderImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        builder.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;//图片缩放到合适的大小显示出来，图片居中显示
        hierarchy = builder.build()
        val image = SimpleDraweeView(this, hierarchy)
        ImageLoader.loadImage(image, coverImg)
        return image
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
        // The manager is global, so this stops whatever video it holds, not only this screen's.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onBackPressed() {
        // Returns true when it handled the press by leaving window fullscreen; the activity then
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)){
            return
        }
        // Detaches the player's callback before the activity finishes.
        mGSYPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
