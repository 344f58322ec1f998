/*
 * Shows a non-empty message as a centered long toast on the current live activity, and at most
 * once per three seconds across all callers.
 */
package com.valdaren.network.http.toast

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import ydk.core.activityresult.RxActivityResult

/**
 * @Description: 显示 提示
 */
object ShowFailedMsg {

    @Volatile
    private var showTime = 0L

    fun showFailedMsg(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // 3 秒内只显示一次
        if (System.currentTimeMillis() - showTime < 3000) {
            return
        }
        // The timestamp is set before the toast is posted, so a call within 3000 ms is dropped
        // even if no activity was found.
        showTime = System.currentTimeMillis()

        RxActivityResult.getLiveActivity()?.runOnUiThread {
            // The activity is looked up again on the UI thread; if it is null by then, no toast is
            // shown.
            RxActivityResult.getLiveActivity()?.apply {
                val toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }
}
