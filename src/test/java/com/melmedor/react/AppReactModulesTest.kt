/*
 * Calls NativeMainPackage's native modules and several view managers the way JavaScript would,
 * then checks the native side under Robolectric. The test instance subscribes itself to the
 * default EventBus in setUp. Its two handlers collect each posted EventItem and
 * QuantityChangeEvent, so a test checks what a module posted by reading those lists after the
 * call. tearDown unregisters the instance before the next test. Promises are RecordingPromise
 * objects that a test reads after the call, and view managers build their views on a
 * ThemedReactContext around the same application context.
 */
package com.melmedor.react

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.melmedor.react.module.DataReCallModule
import com.melmedor.react.module.QRCodeViewManager
import com.melmedor.react.module.chart.YdkChartViewManager
import com.melmedor.react.pack.NativeMainPackage
import com.melmedor.react.module.viewpager.NativeAndroidViewPager
import com.valdaren.libchart.charts.LineChart
import com.valdaren.module_core.model.DataReCallItem
import com.valdaren.module_core.model.EventItem
import com.valdaren.shopping.QuantityChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ydk.RecordingPromise

/** NativeMainPackage's own modules and view managers, called as JS calls them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ydk.ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppReactModulesTest {

    private lateinit var context: ReactApplicationContext
    private val events = mutableListOf<EventItem>()

    private val quantities = mutableListOf<Int>()

    /**
     * A subscriber with the default posting thread mode runs inside post on the posting thread, so
     * an event a module posts on the test thread is already in the list when its call returns.
     */
    @Subscribe
    fun onEvent(event: EventItem) {
        events.add(event)
    }

    @Subscribe
    fun onQuantity(event: QuantityChangeEvent) {
        quantities.add(event.num)
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // The default bus outlives the test, so without this the finished instance would go on
        // collecting events posted by later tests.
        EventBus.getDefault().unregister(this)
    }

    /**
     * single throws when no module or more than one module carries the name, so callers get
     * exactly the one module registered under that name.
     */
    private fun packageModule(modules: List<NativeModule>, name: String): Any =
        modules.single { it.name == name }

    @Test
    fun nativeMainPackageGivesJsItsModulesAndViewsByName() {
        val pack = NativeMainPackage()
        val modules = pack.createNativeModules(context)
        val names = modules.map { it.name }
        // Equal sizes mean no two modules share a name.
        assertEquals(names.size, names.toSet().size)
        // containsAll only requires these names to be present; the package may register more
        // modules than are listed.
        assertTrue(names.containsAll(listOf("StatusBarModule", "NativeCall", "HealthModule", "ImagePreviewer",
            "LoginModule", "LocalPushConfigModule", "YYJHAlbumModule", "ShoppingCartModule", "InputModalModule",
            "JpushNoticeModule", "GrowingIOLocal", "YdkCacheModule", "BannerActionHelper", "QnPayModule",
            "DataReCallModule", "SearchFilter", "PayforModule", "CacheModule", "PublishModule", "BuglyModule",
            "NPEnterTestAlertMoudle", "NPQuestionGuideModules", "LiveModule", "EvaluateModule")))
        val views = pack.createViewManagers(context).map { it.name }
        assertTrue(views.containsAll(listOf("LLImageView", "QRViewModule", "VideoModule", "ScaleView", "RulerView",
            "RulerViewNew", "RadarView", "BigImageView", "NPLoadingModule", "NPDiningTableLoadingMoudle", "BannerView",
            "AudioRecordModule", "PregnantWeightManagementModule")))

        // called as JS calls them: each hands its event to the native listeners
        (packageModule(modules, "ShoppingCartModule") as com.melmedor.react.module.ShoppingCartModule).quantityChange(3)
        (packageModule(modules, "QnPayModule") as com.melmedor.react.module.QnPaySuccessModule).getPaySuccessResult(RecordingPromise())
        (packageModule(modules, "PayforModule") as com.melmedor.react.module.PayforModule).enterLive(RecordingPromise())
        (packageModule(modules, "NPQuestionGuideModules") as com.melmedor.react.module.NPQuestionGuideModule).quite(RecordingPromise())
        // Of the four calls, only the cart's quantity change reaches the QuantityChangeEvent
        // handler, and it carries the number passed to it.
        assertEquals(listOf(3), quantities)
        // The expected list fixes both the number of EventItems posted during the four calls and
        // their order, compared as receiveObj and msgType pairs.
        assertEquals(listOf(4128 to 4129, 4132 to 4133, 4134 to 4135), events.map { it.receiveObj to it.msgType })
    }

    @Test
    fun cacheModuleStoresReadsAndRemovesAnItem() {
        // One module instance does the whole round trip: a stored string reads back unchanged, and
        // after removeItem the same key reads back as a null value.
        val module = NoticeCacheModule(context)
        module.setItem("draft", "早餐", RecordingPromise())
        val read = RecordingPromise()
        module.getItem("draft", read)
        assertEquals("早餐", read.value)

        module.removeItem("draft", RecordingPromise())
        val gone = RecordingPromise()
        module.getItem("draft", gone)
        assertNull(gone.value)
    }

    @Test
    fun dataReCallPostsTheChangedItemOnlyForAPositiveKid() {
        val module = DataReCallModule(context)
        // The outer "kid" is a string, and "0" is not positive, so nothing is posted.
        module.dataChange(JavaOnlyMap.of("kid", "0", "data", JavaOnlyMap.of("kid", 7.0)))
        assertEquals(0, events.size)

        // With "12", one EventItem is posted whose DataReCallItem carries 12 as a Long, parsed
        // from the outer string; the 7.0 inside "data" does not end up in kid.
        module.dataChange(JavaOnlyMap.of("kid", "12", "data", JavaOnlyMap.of("kid", 7.0)))
        assertEquals(1, events.size)
        assertEquals(4130, events[0].receiveObj)
        assertEquals(4131, events[0].msgType)
        assertEquals(12L, (events[0].obj as DataReCallItem).kid)
    }

    @Test
    fun qrViewShowsACodeOfItsValue() {
        val manager = QRCodeViewManager()
        val view = manager.createView(ThemedReactContext(context, context), null, null, null) as ImageView
        manager.setValue(view, "https://127.0.0.1/shop/9")

        // The pixels are real because the class runs with native graphics mode. Decoding them with
        // ZXing and getting back the exact string proves the drawable is a readable QR code of the
        // value.
        val bitmap: Bitmap = (view.drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, row by row with the bitmap width as stride,
        // which is the layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("https://127.0.0.1/shop/9", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun chartViewDrawsTheDataOverTheLabelsInIndexOrder() {
        val manager = YdkChartViewManager()
        val chart = manager.createView(ThemedReactContext(context, context), null, null, null) as LineChart
        manager.setXConfig(chart, JavaOnlyMap.of("minNum", 0.0, "maxNum", 2.0, "labelCount", 3.0))
        // Labels arrive out of order and are placed by their "index" key, not by array position:
        // the label with index 0 comes second here, yet it is read back at x = 0.
        manager.setLabels(chart, JavaOnlyArray.of(
            JavaOnlyMap.of("index", 2.0, "value", "周三"),
            JavaOnlyMap.of("index", 0.0, "value", "周一"),
            JavaOnlyMap.of("index", 1.0, "value", "周二")))
        manager.setData(chart, JavaOnlyArray.of(60.5, 61.0, 60.0))

        val entries = chart.data.dataSets[0].entries
        assertEquals(listOf(60.5f, 61.0f, 60.0f), entries.map { it.y })
        val xAxis = chart.xAxis
        assertEquals(listOf("周一", "周二", "周三"),
            listOf(0f, 1f, 2f).map { xAxis.valueFormatter.getAxisLabel(it, xAxis) })
    }

    @Test
    fun viewPagerShowsTheReactChildrenAsPages() {
        val manager = NativeAndroidViewPager()
        val themed = ThemedReactContext(context, context)
        val pager = manager.createView(themed, null, null, null) as ViewPager
        val first = View(themed)
        val second = View(themed)
        // Each addView inserts at position 0, so adding second and then first leaves first at 0
        // and second at 1. The adapter count follows the children, and removing position 0 leaves
        // second as the only page.
        manager.addView(pager, second, 0)
        manager.addView(pager, first, 0)

        assertEquals(2, pager.adapter!!.count)
        assertEquals(first, manager.getChildAt(pager, 0))
        manager.removeViewAt(pager, 0)
        assertEquals(1, pager.adapter!!.count)
        assertEquals(second, manager.getChildAt(pager, 0))
    }
}
