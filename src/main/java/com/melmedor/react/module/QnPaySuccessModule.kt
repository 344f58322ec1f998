/*
 * Exposed to JavaScript as QnPayModule, its only method sends the QN_PAY_SUCCESS type and code
 * through EB with no payload. Despite the name getPaySuccessResult, it returns no result, since
 * the promise always resolves with null.
 */
package com.melmedor.react.module

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.QN_PAY_SUCCESS_MODULE_CODE
import com.valdaren.module_core.common.QN_PAY_SUCCESS_MODULE_TYPE

class QnPaySuccessModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "QnPayModule"
    }

    @ReactMethod
    fun getPaySuccessResult(promise: Promise) {
        // Posts the pay-success event to native listeners, then resolves the promise with no value.
        EB.send(QN_PAY_SUCCESS_MODULE_TYPE, QN_PAY_SUCCESS_MODULE_CODE)
        promise.resolve(null)
    }
}
