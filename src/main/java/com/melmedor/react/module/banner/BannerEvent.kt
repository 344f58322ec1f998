/*
 * Carries a tapped banner's data from the native view to JavaScript: the event is named through
 * typeOfEventName, and dispatch converts the model with ReactUtils.toReactData and sends it to the
 * view tag.
 */
package com.melmedor.react.module.banner

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.valdaren.module_ui.model.CommonBannerInfo
import ydk.react.ReactUtils

class BannerEvent(viewTag: Int, var model: CommonBannerInfo) : Event<BannerEvent>(viewTag) {

    override fun getEventName(): String = typeOfEventName(ON_TAP)

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        val map = ReactUtils.toReactData(model) as? WritableMap
        rctEventEmitter?.receiveEvent(viewTag, eventName, map)
    }

    companion object {
        fun typeOfEventName(type: Int): String {
            return when (type) {
                // Only ON_TAP maps to a name; any other type yields an empty string.
                ON_TAP -> "ON_TAP"
                else -> ""
            }
        }

        const val ON_TAP = 1
    }
}
