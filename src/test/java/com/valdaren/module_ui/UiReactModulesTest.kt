/*
 * Calls module_ui's React Native modules and view managers directly, passing JavaOnlyMap arguments
 * and RecordingPromise results as the JS bridge would. The test class registers itself on EventBus
 * to record every LocationEvent the location module posts. Modules that open windows first get an
 * activity through onHostResume, since they are expected to show on the context's current
 * activity. Dialogs are read back through ShadowDialog and popup windows through
 * WindowManagerGlobal's list of window roots. After each call the main looper is idled so work
 * posted to the UI thread is done before assertions.
 */
package com.valdaren.module_ui

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.valdaren.module_ui.location.EVENT_CLOSE
import com.valdaren.module_ui.location.EVENT_LOCATION_DATA
import com.valdaren.module_ui.location.LocationEvent
import com.valdaren.module_ui.location.LocationModule
import com.valdaren.module_ui.widget.loading_animation.LoadingReactManager
import com.valdaren.module_ui.widget.loading_animation.LoadingReactModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowDialog
import ydk.RecordingPromise

/** The RN modules and views of module_ui (NPTakeViewManager, NPLoadingWindowsModule, NPLoadingModule), called as JS calls them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ydk.ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class UiReactModulesTest {

    private lateinit var context: ReactApplicationContext
    /**
     * Filled by onLocation in posting order; the first test checks both the count and the order.
     */
    private val events = mutableListOf<LocationEvent>()

    @Subscribe
    fun onLocation(event: LocationEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // Registration comes before any module call because EventBus delivers only to subscribers
        // registered when the post happens. tearDown unregisters so the default bus keeps no old
        // test instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun takeViewManagerPostsTheChosenPlaceAndTheClose() {
        val module = LocationModule(context)
        // as the bridge hands a JS object over: numbers as doubles, arrays as lists
        val data = JavaOnlyMap.of(
            "ids", arrayListOf(11.0, 1101.0),
            "names", arrayListOf("北京", "北京市"),
            "type", 9.0
        )
        // Two calls are expected to post two events: the chosen place first, then the close
        // carrying the message cancel.
        module.RNPushToNativeControllerWithEvent(data, RecordingPromise())
        module.RNPushToNativeControllerWithEventTOClose("cancel", RecordingPromise())
        // The events are checked only after idling, so they may reach the bus through the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, events.size)
        assertEquals(EVENT_LOCATION_DATA, events[0].type)
        // The bridge-style doubles 11.0 and 1101.0 are expected to come out as the longs 11 and
        // 1101.
        assertEquals(listOf(11L, 1101L), events[0].ids)
        assertEquals(listOf("北京", "北京市"), events[0].names)
        assertEquals(LocationEvent(EVENT_CLOSE, message = "cancel"), events[1])
    }

    @Test
    fun loadingWindowShowsOnTheCurrentActivityAndHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // onHostResume makes this activity the context's current activity, where the loading
        // dialog is expected to open.
        context.onHostResume(activity)
        val module = LoadingReactModule(context)

        module.show(JavaOnlyMap.of("loadingTitle", "上传中", "cancelable", false), RecordingPromise())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = mutableListOf<CharSequence>()
        collectTexts(dialog.window!!.decorView, texts)
        // Passing the collected texts as the failure message shows what the dialog did hold if the
        // title is missing.
        assertTrue(texts.toString(), texts.contains("上传中"))

        module.hide(RecordingPromise())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingWindowShownTwiceIsGoneAfterOneHide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.onHostResume(activity)
        val module = LoadingReactModule(context)

        module.show(JavaOnlyMap.of("loadingTitle", "上传中"), RecordingPromise())
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowDialog.getLatestDialog()
        // The second show and the hide run before any idle, so both are queued in that order.
        // Afterwards neither the first dialog nor the latest one may still be showing.
        module.show(JavaOnlyMap.of("loadingTitle", "保存中"), RecordingPromise())
        module.hide(RecordingPromise())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isShowing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun loadingViewShowsTheLoadingText() {
        val themed = ThemedReactContext(context, context)
        // Only the themed context is given; the other createView arguments are null.
        val view = LoadingReactManager().createView(themed, null, null, null)
        val texts = mutableListOf<CharSequence>()
        collectTexts(view, texts)
        assertTrue(texts.contains("加载中..."))
    }

    @Test
    fun shareWindowOpensOnTheCurrentActivityOnlyWithAShareModel() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        context.onHostResume(activity)
        val module = com.valdaren.module_ui.widget.share.SharePopupModule(context)

        // With no sharemodel entry, no share window is expected to open.
        module.showShareWindow(JavaOnlyMap.of("shouldHideQRCode", true), RecordingPromise())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shareWindows().isEmpty())

        val model = JavaOnlyMap.of("title", "食谱", "content", "好吃", "url", "http://127.0.0.1/s/1", "imgUrl", "")
        module.showShareWindow(JavaOnlyMap.of("shouldHideQRCode", true, "sharemodel", model), RecordingPromise())
        shadowOf(Looper.getMainLooper()).idle()
        val windows = shareWindows()
        assertEquals(1, windows.size)

        // Cancel is expected to dismiss the sheet, leaving no window root that holds it.
        windows[0].findViewById<android.view.View>(R.id.share_tv_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shareWindows().isEmpty())
    }

    @Test
    fun shareWindowSettlesTheJsPromiseWithThePlatformsAnswer() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        context.onHostResume(activity)
        val promise = RecordingPromise()
        val model = JavaOnlyMap.of("title", "食谱", "url", "http://127.0.0.1/s/1")
        com.valdaren.module_ui.widget.share.SharePopupModule(context).showShareWindow(JavaOnlyMap.of("sharemodel", model), promise)
        shadowOf(Looper.getMainLooper()).idle()
        val list = shareWindows()[0].findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.share_rv)!!
        list.getChildAt(1).performClick() // 微信好友: WeChat is not installed here
        shadowOf(Looper.getMainLooper()).idle()
        // The failed share is expected to settle the JS promise as rejected.
        assertTrue(promise.rejected)
    }

    /** Window roots now on screen that hold the share sheet. */
    @Suppress("UNCHECKED_CAST")
    private fun shareWindows(): List<android.view.View> {
        // Popup windows are not children of the activity's view tree, so the list of window roots
        // is read by reflection from WindowManagerGlobal's private mViews field. This depends on
        // that hidden field keeping its name.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        val views = field.get(instance) as List<android.view.View>
        // A root counts as a share sheet when it contains the cancel view.
        return views.filter { it.findViewById<android.view.View>(R.id.share_tv_cancel) != null }
    }

    /**
     * Depth-first walk that appends the text of every TextView in child order, starting with view
     * itself.
     */
    private fun collectTexts(view: android.view.View, out: MutableList<CharSequence>) {
        if (view is TextView) out.add(view.text)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
