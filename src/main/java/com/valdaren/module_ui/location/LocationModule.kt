/*
 * Exposes two JavaScript-callable methods; each wraps its call in a LocationEvent and posts it on
 * EventBus from the UI thread for LocationActivity to handle.
 */
package com.valdaren.module_ui.location

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import org.greenrobot.eventbus.EventBus
import ydk.react.ReactUtils

/*************************************************************************
 * @description: rn 的回调方法
 **************************************************************************
 */
class LocationModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun RNPushToNativeControllerWithEventTOClose(message: String, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            val locationEvent = LocationEvent(EVENT_CLOSE, message = message)
            EventBus.getDefault().post(locationEvent)
        }
        // The promise is resolved right away, so JavaScript may continue before the posted event
        // is handled.
        promise.resolve(null)
    }

    @ReactMethod
    fun RNPushToNativeControllerWithEvent(data: ReadableMap?, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            if (null != data) {
        // Fields come from the map; type is then overwritten, so any JavaScript type value is
        // ignored. Null data posts nothing but still resolves.
        val locationEvent = ReactUtils.mapToObject(data, LocationEvent::class.java)
                locationEvent.type = EVENT_LOCATION_DATA
                EventBus.getDefault().post(locationEvent)
            }
        }
        promise.resolve(null)
    }


    override fun getName(): String {
        // JavaScript reaches these methods under this name.
        return "NPTakeViewManager"
    }
}
