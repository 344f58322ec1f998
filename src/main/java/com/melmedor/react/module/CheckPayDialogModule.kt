/*
 * Shows CheckPayDialog for JavaScript on the UI thread, but only while a stored show counter is
 * below 3. It resolves the promise when the dialog's callback fires, or at once when the dialog is
 * skipped.
 */
package com.melmedor.react.module

import com.blankj.utilcode.util.SPUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.valdaren.discover.widget.pay_dialog.CheckPayDialog
import kotlin.math.roundToLong

class CheckPayDialogModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "NPEnterTestAlertMoudle"
    }

    /**
     * Kept across calls, so a call without a price key reuses the last price given.
     */
    var price = 0L

    @ReactMethod
    fun showPrice(data: ReadableMap, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            if (data.hasKey("price")) {
                price = data.getDouble("price").roundToLong()
            }
            val sp = SPUtils.getInstance()
            var showTime = sp.getInt("discover_check_pay_show_times", 0)
            if (showTime >= 3) {
                promise.resolve(null)
                return@runOnUiThread
            }
            // Only the local count is incremented and passed to showDialog, and this method does
            // not write it back to SPUtils.
            showTime += 1

            if (currentActivity == null) {
                promise.resolve(null)
                return@runOnUiThread
            }
            currentActivity?.let {
                // vip is optional and passed as null when absent. Both amounts are rounded from
                // the JavaScript double.
                val vip = if (data.hasKey("vip")) data.getDouble("vip").roundToLong() else null
                CheckPayDialog(it, price, vip) {
                    promise.resolve(null)
                }.showDialog(showTime)
            }

        }
    }
}
