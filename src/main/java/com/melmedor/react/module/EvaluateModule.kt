/*
 * Exposes a rating flow to React Native. evaluate converts the JS maps into a Dietitian and a
 * record id, then shows a rating dialog on the UI thread. Submitting the dialog calls doEvaluate,
 * which posts the rating. The JS promise is resolved with true, or rejected with a BaseException.
 * The dialog and record id live in fields shared across calls, so a later call replaces the dialog
 * reference and the id.
 */
package com.melmedor.react.module

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.valdaren.api.entity.ConsultationEvaluateDTO
import com.valdaren.api.provider.ProvideEvaluateApiServer
import com.valdaren.module_chat.model.none_chat.Dietitian
import com.valdaren.module_chat.yyjz.CounsellingEvaluateDialog
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.applySchedulers
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import kotlin.math.roundToLong
import ydk.react.ReactUtils

class EvaluateModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    var mEvaluateDialog: CounsellingEvaluateDialog? = null
    var mRecordId: Long = 0

    @ReactMethod
    fun evaluate(dietitianParams: ReadableMap, recordParams: ReadableMap, promise: Promise) {
        val dietitian: Dietitian = ReactUtils.mapToObject(dietitianParams, Dietitian::class.java)
        if (recordParams.hasKey("recordId")) {
            // JS numbers arrive as doubles, so 12345.0 becomes 12345. Without the key, the id from
            // the previous call is kept.
            mRecordId = recordParams.getDouble("recordId").roundToLong()
        }
        currentActivity?.runOnUiThread {
            // Dialogs must be built on the UI thread, which is why construction happens inside
            // runOnUiThread.
            mEvaluateDialog = CounsellingEvaluateDialog(dietitian, currentActivity!!).apply {
                doEvaluate { content, starClass ->
                    this@EvaluateModule.doEvaluate(ConsultationEvaluateDTO(mRecordId, starClass, content), promise)
                }
            }
            mEvaluateDialog?.show()
        }
    }

    fun doEvaluate(body: ConsultationEvaluateDTO, promise: Promise) {
        ProvideEvaluateApiServer.provideNutritionConsultationRecoRdsServer().submitEvaluatE(body)
                .compose(transformData()) // 直接获取返回数据
                .compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            // The cast is unchecked; a failure in this block is routed to onError
                            // so the promise is rejected rather than left pending.
                            val optional = t as Optional<Boolean?>
                            log(optional.get()?.toString() ?: "")
                            promise.resolve(true)
                            mEvaluateDialog?.dismiss()
                            mEvaluateDialog = null
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors that are not already BaseException are converted by handleError
                        // before being passed to reject.
                        var baseException = e as? BaseException?: e.handleError()
                        log("failed")
                        promise.reject(baseException)
                    }
                })
    }

    private fun log(msg:String){
        Log.e("EvaluateModule", msg)
    }

    /**
     * JavaScript looks up the module under this name.
     */
    override fun getName() = "EvaluateModule"
}
