/*
 * Keeps at most one captcha dialog and forwards data, image and loading changes to it, doing
 * nothing when there is none. showDialog creates the dialog and shows it on the foreground
 * activity from the lifecycle observer, but only when that activity is a FragmentActivity.
 * dismissDialog closes it and clears both the reference and the shared refresh lambda.
 */
package com.valdaren.verify.ui

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.valdaren.verify.SlideCaptchaHelper
import com.valdaren.verify.model.CaptchaResourceData

class UIHelper {

    private var mDialog: SlideCaptchaDialog? = null

    fun showDialog(data: CaptchaResourceData) {
        // The new dialog is stored even when no FragmentActivity is found, so later updates are
        // sent to a dialog that was never shown.
        mDialog = SlideCaptchaDialog.newInstance(data)
        // 获取界面顶层activity
        val activity = SlideCaptchaHelper.helper.mLifeCycleObserver.getLivelyActivity()
        if (activity is FragmentActivity) {
            mDialog?.let {
                val fm = activity.supportFragmentManager
                it.show(fm, "SlideCaptchaDialog")
                VdsAgent.showDialogFragment(it, fm, "SlideCaptchaDialog")
            }
        }
    }

    fun updateCaptchaResourceData(data: CaptchaResourceData) {
        mDialog?.updateCaptchaResourceData(data)
    }

    fun updateImage(bmp: Bitmap) {
        mDialog?.updateCaptchaImage(bmp)
    }

    fun showLoading() {
        mDialog?.showLoading()
    }

    fun dismissLoading() {
        mDialog?.dismissLoading()
    }

    fun dismissDialog() {
        mDialog?.dismiss()
        mDialog = null
        mOnRefresh = null
    }

}
