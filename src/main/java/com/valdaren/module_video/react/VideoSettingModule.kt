/*
 * Stores and reads a single "warnType" string for React Native in the SPUtils store named
 * "yyjh_video_setting". saveWarnType writes the value only when the map has that key, and
 * getWarnType returns it in a map. Both default to "2", so a missing or null value reads back as
 * "2".
 */
package com.valdaren.module_video.react

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class VideoSettingModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {


    @ReactMethod
    fun saveWarnType(data: ReadableMap, promise: Promise) {
        if (data.hasKey("warnType")) {
            // A null value is stored as "2". If the key is absent, the stored value is left as it
            // is, yet the promise still resolves.
            val warnType = data.getString("warnType") ?: "2"

            SPUtils.getInstance("yyjh_video_setting")
                    .put("warnType", warnType)

        }

        LogUtils.iTag("VIDEO_SETTING", data)
        promise.resolve(null)
    }

    @ReactMethod
    fun getWarnType(promise: Promise) {
        // This reads "2" when nothing has been saved, the same fallback that saveWarnType uses for
        // null.
        val warnType = SPUtils.getInstance("yyjh_video_setting")
                .getString("warnType", "2")

        val map = Arguments.createMap()
        map.putString("warnType", warnType)

        promise.resolve(map)

    }


    override fun getName(): String {
        return "VideoSettingModule"
    }
}
