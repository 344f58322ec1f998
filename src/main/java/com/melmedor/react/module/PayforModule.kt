package com.melmedor.react.module

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.valdaren.module_core.common.EB

class PayforModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext){
    override fun getName(): String = "PayforModule"

    @ReactMethod
    fun enterLive(promise: Promise) {
        // Posts the 4132/4133 event and resolves. The listeners do the actual work.
        EB.send(4132, 4133)
        promise.resolve(null)
    }

}
