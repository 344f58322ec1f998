/*
 * Shows a full-screen alert popup with a message and two buttons, set up through a lambda passed
 * to show. The lambda runs against the popup before showPopupWindow, so its message, labels and
 * callbacks are in place when the popup appears. Either button runs its callback, if one was set,
 * and then dismisses the popup.
 */
package com.valdaren.module_ui.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valdaren.module_ui.R
import com.valdaren.module_ui.utils.LogUtil
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow

class AlertPopup(ctx: Context) : BasePopupWindow(ctx), View.OnClickListener {

    /**
     * Both callbacks stay null until onCancel or onConfirm is called, so a button clicked without
     * one only dismisses the popup.
     */
    private var mCancelCallback: (() -> Unit)? = null
    private var mConfirmCallback: (() -> Unit)? = null

    private lateinit var mConfirmTv: TextView
    private lateinit var mCancelTv: TextView
    private lateinit var mContent: TextView

    init {
        // contentView comes from onCreateContentView, so these lookups expect that layout to
        // define all three ids.
        mConfirmTv = contentView.findViewById(R.id.popup_alert_tv_ok)
        mCancelTv = contentView.findViewById(R.id.popup_alert_tv_cancel)
        mContent = contentView.findViewById(R.id.popup_alert_tv_content)

        setPopupWindowFullScreen(true)

        mConfirmTv.setOnClickListener(this)
        mCancelTv.setOnClickListener(this)
        LogUtil.e("test_share","window has init")

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.popup_alert_tv_ok -> {
                mConfirmCallback?.invoke()
            }
            R.id.popup_alert_tv_cancel -> {
                mCancelCallback?.invoke()
            }
        }
        // Dismissal comes after the callback, whichever of the two buttons was clicked.
        dismiss()
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.buy_allert_popup_layout)


    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Returns the same popup so that calls such as dismissOnTouchOutside can be chained after
     * showing it.
     */
    fun show(func: AlertSetup<AlertPopup>): AlertPopup {
        func(this)
        showPopupWindow()
        return this
    }

    fun content(content: String) {
        mContent.text = content
    }

    fun onCancel(cancelText: String = "取消", func: AlertAction) {
        mCancelTv.text = cancelText
        mCancelCallback = func
    }

    fun onConfirm(confirmText: String = "确定", func: AlertAction) {
        mConfirmTv.text = confirmText
        mConfirmCallback = func
    }

    fun dismissOnTouchOutside(dismiss: Boolean): AlertPopup {
        this.setOutSideDismiss(dismiss)
        return this
    }
}
