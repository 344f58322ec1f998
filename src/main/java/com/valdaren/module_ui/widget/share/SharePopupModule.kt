/*
 * Exposes a React Native method that reads a share request map, converts its sharemodel entry into
 * a CusShareModel and opens a SharePopupWindow on the current activity's UI thread. The popup
 * receives the promise, the model, the QR-code flag and, when non-empty, the event name. It is
 * then shown with dismissal on outside touch.
 */
package com.valdaren.module_ui.widget.share

import android.content.Context
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import ydk.react.ReactUtils

class SharePopupModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * JavaScript looks up this module by this name.
     */
    override fun getName() = "SharePopupModule"

    @ReactMethod
    fun showShareWindow(data: ReadableMap, promise: Promise) {
        // The QR code is hidden by default: a map without the key yields true, and one with false
        // yields false.
        val shouldHideQRCode: Boolean = if (data.hasKey("shouldHideQRCode")) {
            data.getBoolean("shouldHideQRCode")
        } else {
            true
        }
        var shareModel: CusShareModel? = null
        if (data.hasKey("sharemodel")) {
            shareModel = ReactUtils.mapToObject(data.getMap("sharemodel"), CusShareModel::class.java)
        }
        // With no sharemodel key, or a null conversion result, no window is shown.
        shareModel?.let {
            showShareWindow(it, shouldHideQRCode, promise)
        }
    }

    private fun showShareWindow(shareModel: CusShareModel, shouldHideQrCode: Boolean, promise: Promise?) {
        val curr = Thread.currentThread()
        Log.i("test_share", curr.name)
        Log.i("test_share", "current acty $currentActivity")
        val eventName = shareModel.eventName
        // Window creation is posted to the activity's UI thread; with no current activity, nothing
        // is shown.
        currentActivity?.runOnUiThread(object : Runnable{
            override fun run() {
                val sharePopupWindow = SharePopupWindow(currentActivity as Context)
                sharePopupWindow.from(true)
                sharePopupWindow.promise(promise)
                sharePopupWindow.shareModel(shareModel)
                // A null or empty event name leaves the popup's event name unset.
                if (eventName?.isNotEmpty() == true) {
                    sharePopupWindow.eventName(eventName)
                }
                sharePopupWindow.shouldHideQRCode(shouldHideQrCode)
                sharePopupWindow.dismissOnTouchOutside(true)
                sharePopupWindow.showPopupWindow()
            }
        })
    }
}
