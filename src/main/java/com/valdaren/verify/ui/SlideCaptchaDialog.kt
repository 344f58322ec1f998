/*
 * Shows the slide captcha in a dialog fragment whose content is a SlideCaptchaViewGroup. The
 * resource data arrives as a parcelable argument, is read in onCreate and is pushed into the view
 * once the view exists. Later data and images come in through UIHelper while the dialog is open.
 * onCreate also sets the shared mOnRefresh lambda, which onViewCreated hands to the view, so a
 * refresh asks the handler for new task info and shows loading.
 */
package com.valdaren.verify.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.valdaren.verify.R
import com.valdaren.verify.SlideCaptchaHelper
import com.valdaren.verify.model.CaptchaResourceData
import com.valdaren.verify.utils.logI
import com.valdaren.verify.widgets.SlideCaptchaViewGroup

class SlideCaptchaDialog : DialogFragment() {

    /**
     * Kept here so data that arrives before onViewCreated still reaches the view, since updateSize
     * reapplies it once the view is bound.
     */
    private var mData: CaptchaResourceData? = null
    private var mSlideCaptchaView: SlideCaptchaViewGroup? = null

    companion object {

        const val KEY_INFO = "INFO"

        fun newInstance(data: CaptchaResourceData): SlideCaptchaDialog {
            val args = Bundle().apply { putParcelable(KEY_INFO, data) }
            val dialog = SlideCaptchaDialog()
            dialog.arguments = args
            return dialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mData = it.getParcelable(KEY_INFO)
        }
        mOnRefresh = {
            SlideCaptchaHelper.helper.mCaptchaHandler.refreshCurrentTaskInfo()
            showLoading()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)

            val params = it.attributes
            // The dialog takes 80% of the screen width; for example, a 1080 px wide screen gives
            // 864 px.
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            it.attributes = params
        }
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The window feature has to be requested before the dialog gets its content, which is set
        // from the view returned here.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.layout_slide_captcha_dialog, null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSlideCaptchaView = view.findViewById(R.id.slide_captcha_dialog_root)
        // Reads the shared top-level lambda, so the view gets no listener if dismissDialog has
        // cleared it since onCreate.
        mOnRefresh?.let { mSlideCaptchaView?.setOnRefreshListener(it) }
        updateSize()
    }

    private fun updateSize() {
        mData?.let { mSlideCaptchaView?.updateCaptchaData(it) }
    }

    fun updateCaptchaResourceData(data: CaptchaResourceData) {
        mData = data
        updateSize()
    }

    fun updateCaptchaImage(bmp: Bitmap) {
        mSlideCaptchaView?.setImageBitmap(bmp)
        // A newly loaded image ends the loading state that a refresh started.
        dismissLoading()
    }

    fun showLoading() {
        mSlideCaptchaView?.showLoading()
    }

    fun dismissLoading() {
        mSlideCaptchaView?.dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        logI("onDestroy")
        // Runs however the dialog closes, including back press, an outside touch or dismissDialog,
        // so the handler's current task is always ended.
        SlideCaptchaHelper.helper.mCaptchaHandler.releaseTask()
    }

}
