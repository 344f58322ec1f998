/*
 * React Native module "NPLoadingWindowsModule". Its show and hide methods post dialog work to the
 * current activity's UI thread. Both resolve the promise right away, before that work runs. show
 * reads the optional "loadingTitle" and "cancelable" keys and swaps in a fresh LoadingDialog, and
 * hide dismisses the stored dialog.
 */
package com.valdaren.module_ui.widget.loading_animation

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

/**
 * js模块：就是模块里的函数可以直接调用(js call java)
 * js类：使用方法和RN自带的js类一样
 */
class LoadingReactModule(reactContext: ReactApplicationContext) :ReactContextBaseJavaModule(reactContext){

    /**
     * Keeps the latest dialog across calls; it is written and read only inside UI-thread
     * runnables.
     */
    private var mLoadingDialog:LoadingDialog?=null

    /**
     * 参数1：为JS自由定义的对象
     * 参数2：为回调函数，支持两种方法，一是resolve，二是reject
     */
    @ReactMethod
    fun show(data:ReadableMap?,promise:Promise){
        // When data is null nothing is shown, but the promise is still resolved.
        data?.let {
            val isHasLoadingTitleKey=data.hasKey("loadingTitle")
            val isHasCancelable=data.hasKey("cancelable")
            var loadingTitle:String?=null
            var cancelable=false
            // When there is no current activity, the runnable is never posted and no dialog
            // appears.
            currentActivity?.runOnUiThread {
                // Missing keys leave the defaults: not cancelable, and a null title.
                if (isHasCancelable) cancelable=data.getBoolean("cancelable")
                if (isHasLoadingTitleKey) loadingTitle=data.getString("loadingTitle")
                // Each call dismisses the previous dialog, builds a new one and replaces the stored reference.
                mLoadingDialog?.dismiss()
                mLoadingDialog = LoadingDialog(currentActivity!!).showDialog {
                    cancelable(cancelable)
                    loadingText(loadingTitle)
                }

            }

        }
        // Resolution does not wait for the dialog, so JS gets success even when nothing was shown.
        promise.resolve(null)
    }

    @ReactMethod
    fun hide(promise: Promise){
        currentActivity?.runOnUiThread {
            // Dismisses the dialog from the latest show call, if there was one.
            mLoadingDialog?.dismiss()
        }
        promise.resolve(null)
    }





    override fun getName(): String {
        return "NPLoadingWindowsModule"
    }

}
