/*
 * Receives data-change notices from JavaScript and forwards them to native listeners through EB as
 * a DataReCallItem. dataChange reads kid as either a number or a numeric string. Only when kid is
 * positive and data is a map does it rebuild that map as a DataReCallItem and send it. It returns
 * nothing to JavaScript.
 */
package com.melmedor.react.module

import com.blankj.utilcode.util.LogUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.google.gson.Gson
import com.valdaren.module_core.common.DATA_RE_CALL_MODULE_CODE
import com.valdaren.module_core.common.DATA_RE_CALL_MODULE_TYPE
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.model.DataReCallItem

class DataReCallModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "DataReCallModule"
    }

    @ReactMethod
    fun dataChange(data: ReadableMap) {
        if (data.hasKey("kid")) {
            var kid = 0L
            val kidNumber = data.getDynamic("kid")
            // A number such as 42.9 is truncated to 42. An empty string or any other type leaves
            // kid at 0, and the check below then drops the call.
            when (kidNumber.type) {
                ReadableType.Number -> {
                    kid = kidNumber.asDouble().toLong()
                }
                ReadableType.String -> {
                    val value = kidNumber.asString()
                    kid = if (value.isNullOrEmpty()) {
                        0
                    } else {
                        value.toLong()
                    }
                }
                else -> {
                }
            }

            if (kid > 0) {
                if (data.hasKey("data")) {
                    val element = data.getDynamic("data")
                    when (element.type) {
                        ReadableType.Map -> {
                            val hashMap = element.asMap().toHashMap()
                            LogUtils.e("----------------" + Gson().toJson(hashMap))
                            // The map is written to JSON with Gson and parsed back, so Gson fills
                            // DataReCallItem's fields by name. kid is then set from the value read
                            // above, replacing any kid inside data.
                            val reCallItem = Gson().fromJson<DataReCallItem>(Gson().toJson(hashMap), DataReCallItem::class.java)
                            reCallItem.kid = kid
                            EB.send(DATA_RE_CALL_MODULE_TYPE, DATA_RE_CALL_MODULE_CODE, reCallItem)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
