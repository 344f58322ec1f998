/*
 * Exposes ReactVideoPlayer to React Native as "VideoModule". It creates the player views, applies
 * the source and autoPlay props, handles the play and stop commands, and pauses or resumes the
 * global GSYVideoManager as the host pauses or resumes. The fields source, isAutoPlay, isStarted
 * and pauseFromOnPause belong to the manager, not to any one view, so every view it creates shares
 * them. isStarted is never set back to false, so autoplay fires at most once per manager.
 */
package com.valdaren.module_video.react

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.CommonUtil
import ydk.react.ReactUtils

class VideoPlayerManager : SimpleViewManager<ReactVideoPlayer>(), LifecycleEventListener {

    val TAG = "TEST_VIDEO"

    /**
     * getCommandsMap maps "play" to 1 and "stop" to 2, and receiveCommand handles 2 by pausing the
     * video.
     */
    val COMMOND_START = 1
    val COMMOND_PAUSE = 2
    val COMMOND_RELEASE = 3


    private var source: VideoSource? = null

    private var mVideoBuilder: GSYVideoOptionBuilder? = null

    private var isAutoPlay: Boolean = false
    private var isStarted = false

    /**
     * This is set only when onHostPause actually paused a playing video, so onHostResume never
     * resumes a video the user had paused.
     */
    private var pauseFromOnPause = false


    override fun getName(): String {
        return "VideoModule"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactVideoPlayer {
        val video = ReactVideoPlayer(reactContext)
        video.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The same manager instance is added as a listener once for each view it creates.
        reactContext.addLifecycleEventListener(this)
        video.fullscreenButton.setOnClickListener {
            // The fullscreen player gets a new cover view built from the manager's current source,
            // or from an empty string when there is no source.
            val fullPlayer = video.startWindowFullscreen(reactContext.currentActivity, true, true)
            fullPlayer.reloadeThumbImageView(getVideoThumbImageView(reactContext, source?.videoCoverImageUri ?: ""))

        }

        val backButton = video.backButton
        backButton.visibility = View.GONE
        val currentPlayer = video.currentPlayer


        // Every callback here only calls log, and log runs nothing. It is set only while no video
        // holds the player, so a loading, playing or paused video keeps its callbacks.
        if (currentPlayer.gsyVideoManager.listener() == null) currentPlayer.gsyVideoManager.setListener(object : GSYMediaPlayerListener {
            override fun onPrepared() {
                log("onPrepared")
            }

            override fun onAutoCompletion() {
                log("onAutoCompletion")
            }

            override fun onCompletion() {
                log("onCompletion")
            }

            override fun onBufferingUpdate(percent: Int) {
                log("onBufferingUpdate")
            }

            override fun onSeekComplete() {
                log("onSeekComplete")
            }

            override fun onError(what: Int, extra: Int) {
                log("onError")
            }

            override fun onInfo(what: Int, extra: Int) {
                log("onInfo")
            }

            override fun onVideoSizeChanged() {
                log("onVideoSizeChanged")
            }

            override fun onBackFullscreen() {
                log("onBackFullscreen")
            }

            override fun onVideoPause() {
                log("onVideoPause")
            }

            override fun onVideoResume() {
                log("onVideoResume")
            }

            override fun onVideoResume(seek: Boolean) {
                log("onVideoResume")
            }
        })


        return video
    }

    override fun onDropViewInstance(view: ReactVideoPlayer) {
        super.onDropViewInstance(view)
        // Releases the player when React Native removes the view.
        view.currentPlayer.release()
        log("onDropViewInstance")
    }

    override fun getCommandsMap(): Map<String, Int> {
        return MapBuilder.of("play", COMMOND_START, "stop", COMMOND_PAUSE)
    }

    override fun receiveCommand(root: ReactVideoPlayer, commandId: Int, args: ReadableArray?) {
        when (commandId) {
            COMMOND_START -> {
                // "play" starts playback through the player's start logic, whatever the autoplay
                // state.
                root.startPlayLogic()
                log("receiveCommand start")
            }
            COMMOND_PAUSE -> {
                root.onVideoPause()
                log("receiveCommand pause")
            }
            else -> log("receiveCommand else")
        }
    }

    @ReactProp(name = "source")
    fun source(view: ReactVideoPlayer, readableMap: ReadableMap?) {
        val context = view.context
        // source is held on the manager, so the last view to receive a source decides the cover
        // used by every fullscreen button. A removed source (null) sets an empty url, which
        // releases this view's video and resets the view.
        this.source = ReactUtils.mapToObject(readableMap, VideoSource::class.java)


        val thumbImageView = getVideoThumbImageView(context, source?.videoCoverImageUri ?: "")

        // A new builder is made for each source, and build(view) applies these options directly to
        // the given player.
        GSYVideoOptionBuilder().setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setThumbImageView(thumbImageView)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(source?.uri)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .build(view)

        // Autoplay needs Wi-Fi, a non-empty uri, autoPlay set and no earlier start. autoPlay
        // repeats this check because the two props may arrive in either order. For example, if the
        // source comes first while isAutoPlay is false, the check fails here, and it passes later
        // when autoPlay(true) arrives.
        if (CommonUtil.isWifiConnected(context) && !(source?.uri ?: "").isEmpty() && isAutoPlay && !isStarted) {
            view.startPlayLogic()
            isStarted = true
        }

        log("source:$readableMap")
    }

    @ReactProp(name = "autoPlay")
    fun autoPlay(view: ReactVideoPlayer, auto: Boolean) {
        isAutoPlay = auto


        if (CommonUtil.isWifiConnected(view.context) && !(source?.uri ?: "").isEmpty() && isAutoPlay && !isStarted) {
            view.startPlayLogic()
            isStarted = true
        }
        log("autoPlay:$auto")
    }


    override fun onHostResume() {
        log("onHostResume")

        if (pauseFromOnPause) {
            GSYVideoManager.onResume()
            pauseFromOnPause = false
        }
    }

    override fun onHostPause() {
        log("onHostPause")
        // The check reads the global manager instance, so it looks at whichever video is currently
        // playing, not at any particular view.
        val gsyVideoManager = GSYVideoManager.instance()
        if (gsyVideoManager.isPlaying) {
            GSYVideoManager.onPause()
            pauseFromOnPause = true
        }

    }

    override fun onHostDestroy() {
        log("onHostDestroy")
        // Every video held by GSYVideoManager is released, not only this manager's views.
        GSYVideoManager.releaseAllVideos()
    }


    /**
     * The placeholder and the loaded image are both center-cropped; an empty coverImg is passed to
     * ImageLoader unchanged.
     */
    private fun getVideoThumbImageView(context: Context, coverImg: String): SimpleDraweeView {
        val builder = GenericDraweeHierarchyBuilder(context.resources)
        builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        val hierarchy = builder.build()

        val view = SimpleDraweeView(context, hierarchy)

        ImageLoader.loadImage(view, coverImg)
        return view
    }

    // Debug logging is switched off: the given block is never run.
    fun debugLog(func: () -> Unit) {
    }

    fun log(msg: String) {
        // Every log call in this manager goes through debugLog, so no message reaches Logcat while
        // its body is empty.
        debugLog { Log.i(TAG, msg) }

    }


}
