/*
 * Exposes an XBanner to React Native as the BannerView component, taking banner data through the
 * bannerData prop or a reload command and reporting taps as events. Data that arrives while the
 * number indicator is off is held in pendingBannerList per view and applied once
 * showNumberIndicator(true) runs, so the two props may come in either order. Both maps are
 * weak-keyed by view, so their entries go away with the view.
 */
package com.melmedor.react.module.banner

import com.blankj.utilcode.util.LogUtils
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.EventDispatcher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.widget.banner.XBanner
import java.util.WeakHashMap

class BannerViewManager : SimpleViewManager<XBanner>() {

    /**
     * Records per view whether showNumberIndicator(true) has run; createViewInstance seeds false
     * so setBannerData holds data back.
     */
    private val indicatorShown = WeakHashMap<XBanner, Boolean>()
    /**
     * Holds only the latest list per view; a later setBannerData call replaces it while the
     * indicator is off.
     */
    private val pendingBannerList = WeakHashMap<XBanner, List<CommonBannerInfo>>()
    private lateinit var eventDispatcher: EventDispatcher
    private val RELOAD_COMMAND = 1

    @ReactProp(name = "bannerData")
    fun setBannerData(banner: XBanner, args: ReadableArray) {
        LogUtils.e("---------setBannerData")
        // An empty array is ignored, leaving any shown or pending data as it is.
        if (args.size() == 0) {
            return
        }
        try {
            UiThreadUtil.runOnUiThread {
                var gson = Gson()
                // Round-trips through JSON so Gson can build CommonBannerInfo objects from the
                // bridge's plain maps.
                val str = gson.toJson(args.toArrayList())
                if (indicatorShown[banner] == true) {
                    LogUtils.e("---------setBannerData$str")
                    var data = gson.fromJson<List<CommonBannerInfo>>(str, object :
                        TypeToken<List<CommonBannerInfo>>() {}.type)
                    banner.setRNBannerData(data)
                } else {
                    // Keep the data until the number indicator is enabled
                    pendingBannerList[banner] = gson.fromJson<List<CommonBannerInfo>>(str, object :
                        TypeToken<List<CommonBannerInfo>>() {}.type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun receiveCommand(root: XBanner, commandId: Int, args: ReadableArray?) {
        if (commandId == RELOAD_COMMAND) {
            // Posting defers the reload to the view's message queue; args must hold an array at
            // index 0, otherwise the failure is logged and nothing changes.
            root.post {
                try {
                    setBannerData(root, args!!.getArray(0)!!)
                } catch (e: Exception) {
                    LogUtils.e("BannerViewManager receiveCommand Exception ${e.message}")
                }
            }
        }
    }

    override fun getCommandsMap(): MutableMap<String, Int>? {
        return MapBuilder.of("reload", RELOAD_COMMAND)
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        // Maps the native ON_TAP event name to the JavaScript onTap prop.
        return MapBuilder.of(BannerEvent.typeOfEventName(BannerEvent.ON_TAP), MapBuilder.of("registrationName", "onTap"))
    }

    @ReactProp(name = "showNumberIndicator")
    fun showNumberIndicator(banner: XBanner, show: Boolean) {
        // A false value does nothing, so an indicator already turned on stays on.
        if (show) {
            UiThreadUtil.runOnUiThread {
                banner.setIsShowNumberIndicator(true)
                banner.setHandLoop(true)
                banner.setPointPosition(2)
                indicatorShown[banner] = true
                // Applies data that arrived before this prop.
                pendingBannerList.remove(banner)?.let {
                    banner.setRNBannerData(it)
                }
            }
        }
    }

    override fun getName(): String {
        return "BannerView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): XBanner {
        eventDispatcher = reactContext.getNativeModule(UIManagerModule::class.java).eventDispatcher
        val banner = XBanner(reactContext)
        banner.setPadding(0, 0, 0, 0)
        indicatorShown[banner] = false
        // Each tap both notifies JavaScript with the item and opens its link through
        // BannerLinkUtil; the model is cast to CommonBannerInfo.
        banner.setOnItemClickListener { xBanner, model, view, position ->
            val info = model as CommonBannerInfo
            // banner.id is the React view tag the event is addressed to.
            eventDispatcher.dispatchEvent(BannerEvent(banner.id, info))
            val activity = reactContext.currentActivity
            BannerLinkUtil.jumpTo(activity, info.gotoType, info.gotoSource, info.name)
        }
        return banner
    }


}
