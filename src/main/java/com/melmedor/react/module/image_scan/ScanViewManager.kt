/*
 * Exposes ScanView to React Native as a native component: each instance reports taps on its cancel
 * control to JavaScript as a cancelScan event, loads an image from a URL prop, and stops its
 * animator when React drops the view. The event name sent in createViewInstance must match the key
 * registered in getExportedCustomDirectEventTypeConstants, which maps it to the onCancelScan prop
 * on the JS side.
 */
package com.melmedor.react.module.image_scan

import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.valdaren.module_ui.utils.debugLogI
import com.valdaren.module_ui.widget.ScanView
import com.valdaren.module_ui.widget.loading_animation.isRunning

class ScanViewManager : SimpleViewManager<ScanView>() {
    override fun getName(): String {
        // React Native finds this component by this exact string, so the JS side must use it
        // verbatim.
        return "NPDiningTableLoadingMoudle"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ScanView {
        debugLogI("-------------", "createViewInstance")
        val view = ScanView(reactContext)
        view.setOnCancelListener {
            val map = Arguments.createMap()
            debugLogI("-------------", "onCLick---------")
            // The event is addressed by view.id, the React tag, so it reaches the component that
            // owns this view; the payload map is empty.
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, "cancelScan", map)
        }
        return view
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.of("cancelScan", MapBuilder.of("registrationName", "onCancelScan"))
    }

    @ReactProp(name = "loadingImageURL")
    fun setImageUrl(view: ScanView, url: String?) {
        // A null URL, such as when the prop is removed, is ignored and leaves the current image in
        // place.
        if (url == null) return
        val thread = Thread.currentThread()
        debugLogI("-------------", "setImageUrl  $view     thread:${thread.name}")
        view.loadImage(url)
    }

    override fun onDropViewInstance(view: ScanView) {
        super.onDropViewInstance(view)
        // The animator may be null; it is cancelled only when the imported isRunning() check
        // returns true.
        view.animator?.let {
            if (isRunning()) {
                it.cancel()
            }
        }
    }
}
