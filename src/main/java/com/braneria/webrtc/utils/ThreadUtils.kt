/*
 * Runs a task on the main thread: directly when the caller is already on it, otherwise by posting
 * it to a Handler on the main looper that is created on first use.
 */
package com.braneria.webrtc.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程
     */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
