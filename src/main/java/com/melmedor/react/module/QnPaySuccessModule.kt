package com.melmedor.react.module

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.valdaren.module_core.common.EB

class QnPaySuccessModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        // Exposed to JS as "QnPayModule".
        return "QnPayModule"
    }

    @ReactMethod
    fun getPaySuccessResult(promise: Promise) {
        // Posts the 4128/4129 event to native listeners, then resolves the promise with no value.
        EB.send(4128, 4129)
        promise.resolve(null)
    }
}
