/*
 * Starts LocationActivity under a minimal ReactApplication whose host has no packages, with
 * ReactRootView and ReactNativeHost shadowed so no React instance is built. The shadowed
 * startReactApplication stores the launch options in startedWith, which shows what the activity
 * passes to the JS screen. Each test posts a LocationEvent on EventBus as the location module
 * would. It then checks that the activity finishes, what LocationInfo.userChooseLocation holds,
 * and which LInfo objects the test's own subscriber received.
 */
package com.valdaren.module_ui.location

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/** The address picker: JS sends the chosen province and city, the screen closes and hands them on. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = LocationActivityTest.ReactApp::class,
    shadows = [LocationActivityTest.ShadowRootView::class, LocationActivityTest.ShadowHost::class],
    instrumentedPackages = ["com.facebook.react"]
)
class LocationActivityTest {

    /**
     * Supplies the ReactNativeHost the activity reads from its application, with developer support
     * off and an empty package list.
     */
    class ReactApp : Application(), ReactApplication {
        private val host = object : ReactNativeHost(this) {
            override fun getUseDeveloperSupport() = false
            override fun getPackages(): MutableList<ReactPackage> = mutableListOf()
        }

        override fun getReactNativeHost(): ReactNativeHost = host
    }

    /** No JS engine runs on the JVM: the RN address view is not started. */
    @Implements(ReactRootView::class)
    class ShadowRootView : ShadowViewGroup() {
        @Implementation
        fun startReactApplication(manager: ReactInstanceManager?, moduleName: String?, options: Bundle?) {
            // Keeps only the options bundle; the manager and module name are ignored.
            startedWith = options
        }
    }

    @Implements(ReactNativeHost::class)
    class ShadowHost {
        /**
         * Returns null so no ReactInstanceManager is ever created under the test.
         */
        @Implementation
        fun getReactInstanceManager(): ReactInstanceManager? = null
    }

    private val posted = mutableListOf<LInfo>()
    /**
     * Every activity a test builds is kept here so tearDown can destroy it.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<LocationActivity>>()

    private fun start(intent: Intent = Intent()): LocationActivity =
        Robolectric.buildActivity(LocationActivity::class.java, intent).also { controllers.add(it) }.setup().get()

    @Subscribe
    fun onChosen(info: LInfo) {
        posted.add(info)
    }

    @Before
    fun setUp() {
        // userChooseLocation is read through LocationInfo itself rather than an instance, so it is
        // cleared before each test.
        LocationInfo.userChooseLocation = null
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        controllers.forEach { it.destroy() }
    }

    @Test
    fun chosenPlaceClosesThePickerAndIsHandedOn() {
        val intent = Intent().putExtra("defaultValues", arrayListOf(11L, 1101L))
        val activity = start(intent)
        // The defaultValues extra is expected to reach the JS launch options unchanged.
        assertEquals(arrayListOf(11L, 1101L), startedWith?.getSerializable("defaultValues"))

        EventBus.getDefault().post(LocationEvent(EVENT_LOCATION_DATA, ids = listOf(11L, 1101L), names = listOf("北京", "北京市")))

        // This is asserted straight after the post with no looper idle, so the activity must
        // handle the event on the posting thread.
        assertTrue(activity.isFinishing)
        // LInfo pairs each name with its id by index: the first name with 11, then the second name
        // with 1101.
        val expected = LInfo("北京", 11L, "北京市", 1101L)
        assertEquals(expected, LocationInfo.userChooseLocation)
        assertEquals(listOf(expected), posted)
    }

    @Test
    fun closeWithoutChoiceHandsNothingOn() {
        val activity = start()
        EventBus.getDefault().post(LocationEvent(EVENT_CLOSE))
        assertTrue(activity.isFinishing)
        // A close without a data event leaves the stored choice null and posts no LInfo.
        assertNull(LocationInfo.userChooseLocation)
        assertTrue(posted.isEmpty())
    }

    companion object {
        /**
         * Written by ShadowRootView, which Robolectric instantiates on its own, so the value lives
         * in the companion where the test can read it.
         */
        var startedWith: Bundle? = null
    }
}
