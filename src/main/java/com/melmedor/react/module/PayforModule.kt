/*
 * Exposed to JavaScript as PayforModule. Its only method carries no data, so native listeners
 * receive just the PAY_FOR_SUCCESS type and code.
 */
package com.melmedor.react.module

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.PAY_FOR_SUCCESS_MODULE_CODE
import com.valdaren.module_core.common.PAY_FOR_SUCCESS_MODULE_TYPE

class PayforModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext){
    override fun getName(): String = "PayforModule"

    @ReactMethod
    fun enterLive(promise: Promise) {
        // Posts the pay-result event and resolves. The listeners do the actual work.
        EB.send(PAY_FOR_SUCCESS_MODULE_TYPE, PAY_FOR_SUCCESS_MODULE_CODE)
        promise.resolve(null)
    }

}
