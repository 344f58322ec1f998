/*
 * Lets JavaScript tell native code that the question guide was quit, by sending an EB event with
 * no payload.
 */
package com.melmedor.react.module

import com.blankj.utilcode.util.LogUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.NP_QUESTION_GUIDE_QUITE_CODE
import com.valdaren.module_core.common.NP_QUESTION_GUIDE_QUITE_TYPE

class NPQuestionGuideModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        // The registered name ends in s, unlike the class name, and JavaScript must use it exactly
        // as written.
        return "NPQuestionGuideModules"
    }

    @ReactMethod
    fun quite(promise: Promise) {
        LogUtils.e("quite---------------------")
        // Posts the questionnaire-quit event to native listeners, then settles the promise.
        EB.send(NP_QUESTION_GUIDE_QUITE_TYPE, NP_QUESTION_GUIDE_QUITE_CODE)
        promise.resolve(null)
    }
}
