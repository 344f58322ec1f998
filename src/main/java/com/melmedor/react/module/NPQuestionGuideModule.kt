package com.melmedor.react.module

import com.blankj.utilcode.util.LogUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.valdaren.module_core.common.EB

class NPQuestionGuideModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        // The JS name ends in "s", and JS calls the method as "quite".
        return "NPQuestionGuideModules"
    }

    @ReactMethod
    fun quite(promise: Promise) {
        LogUtils.e("quite---------------------")
        // Posts the 4134/4135 event to native listeners, then settles the promise.
        EB.send(4134, 4135)
        promise.resolve(null)
    }
}
