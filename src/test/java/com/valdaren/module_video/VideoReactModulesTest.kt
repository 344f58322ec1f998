/*
 * Exercises the RN video view manager and the video settings module through direct calls, with
 * Robolectric's ShadowMediaPlayer playing media registered for a loopback URL. setUp builds a
 * ReactApplicationContext, initialises the utility library, puts SoLoader in test mode and
 * initialises Fresco only if it is not already initialised. tearDown releases every video through
 * GSYVideoManager so a player still running does not carry into the next test. The player tests
 * idle the main looper for virtual time so preparation and playback callbacks get to run.
 */
package com.valdaren.module_video

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.soloader.SoLoader
import com.valdaren.module_video.react.VideoPlayerManager
import com.valdaren.module_video.react.VideoSettingModule
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.valdaren.module_video.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ydk.RecordingPromise
import java.time.Duration

/** VideoModule (the RN video view) and VideoSettingModule, called as JS calls them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ydk.ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class VideoReactModulesTest {

    private lateinit var context: ReactApplicationContext

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        context = ReactApplicationContext(app)
        Utils.init(app)
        SoLoader.setInTestMode()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    }

    @After
    fun tearDown() {
        GSYVideoManager.releaseAllVideos()
    }

    @Test
    fun warnTypeIsSavedAndReadBackWithDefaultTwo() {
        val module = VideoSettingModule(context)
        val before = RecordingPromise()
        module.getWarnType(before)
        // Before anything is saved, the setting reads back as the string 2 inside a map.
        assertEquals("2", (before.value as JavaOnlyMap).getString("warnType"))

        // saveWarnType takes a map holding a string, and the next read is expected to return that
        // string.
        module.saveWarnType(JavaOnlyMap.of("warnType", "1"), RecordingPromise())
        val after = RecordingPromise()
        module.getWarnType(after)
        assertEquals("1", (after.value as JavaOnlyMap).getString("warnType"))
    }

    /** A 60-second video that Robolectric's media player can play. */
    private fun aMinuteLongVideo(): String {
        val url = "http://127.0.0.1/video.mp4"
        // MediaInfo(60_000, 10) registers a 60,000 ms duration and a 10 ms preparation delay, so
        // idling 100 ms is enough for preparation to finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(url)),
            ShadowMediaPlayer.MediaInfo(60_000, 10))
        return url
    }

    @Test
    fun sourcePropThenPlayAndStopCommandsDriveThePlayer() {
        val url = aMinuteLongVideo()
        val manager = VideoPlayerManager()
        val view = manager.createView(ThemedReactContext(context, context), null, null, null)
        manager.source(view, JavaOnlyMap.of("uri", url, "videoCoverImageUri", ""))
        // not on Wi-Fi: the source alone does not start the video
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, view.currentState)

        // Commands are looked up by name in commandsMap, giving the same ids JS would send.
        manager.receiveCommand(view, manager.commandsMap!!["play"]!!, null)
        // 100 ms of virtual time covers the 10 ms preparation delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, view.currentState)
        assertTrue(GSYVideoManager.instance().isPlaying)

        manager.receiveCommand(view, manager.commandsMap!!["stop"]!!, null)
        // stop is expected to leave the view paused, not reset to normal.
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, view.currentState)
    }

    @Test
    fun aRemovedSourceStopsThePlayingVideoAndResetsTheView() {
        val manager = VideoPlayerManager()
        val view = manager.createView(ThemedReactContext(context, context), null, null, null)
        manager.source(view, JavaOnlyMap.of("uri", aMinuteLongVideo(), "videoCoverImageUri", ""))
        manager.receiveCommand(view, manager.commandsMap!!["play"]!!, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // JS removed the prop: the bridge sets it to null
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("source", null)))
        // A null source is expected to reset the view to normal and stop the shared player.
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, view.currentState)
        assertFalse(GSYVideoManager.instance().isPlaying)
    }

    @Test
    fun aNewViewLeavesTheLoadingOrPlayingVideoItsCallbacks() {
        val url = aMinuteLongVideo()
        val manager = VideoPlayerManager()
        val themed = ThemedReactContext(context, context)
        val view = manager.createView(themed, null, null, null)
        manager.source(view, JavaOnlyMap.of("uri", url, "videoCoverImageUri", ""))
        manager.receiveCommand(view, manager.commandsMap!!["play"]!!, null)
        // A second view is created while the first is still loading, and the first is still
        // expected to reach playing. So creating a view must not take over the running video's
        // callbacks.
        manager.createView(themed, null, null, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, view.currentState)

        // A third view is created while the first is playing, and stop on the first still pauses
        // it.
        manager.createView(themed, null, null, null)
        manager.receiveCommand(view, manager.commandsMap!!["stop"]!!, null)
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, view.currentState)
    }

    @Test
    fun inFullScreenTheProgressListenerHearsOnlyTheRealProgress() {
        val url = aMinuteLongVideo()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = StandardGSYVideoPlayer(activity)
        activity.setContentView(player)
        val durations = ArrayList<Int>()
        // Only the duration argument of each progress call is kept.
        player.setGSYVideoProgressListener { _, _, _, duration -> durations.add(duration) }
        player.setUp(url, false, "")
        player.startPlayLogic()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        player.startWindowFullscreen(activity, true, true)
        // Calls made before full screen are dropped so only the later ones are checked.
        durations.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Over two virtual seconds at least one call must arrive, and every reported duration must
        // equal the 60,000 ms from the media table.
        assertTrue(durations.isNotEmpty() && durations.all { it == 60_000 })
    }
}
