/*
 * Bottom popup with a report item and a cancel item that slides up into view and back down on
 * dismissal, built on BasePopupWindow. Callers register callbacks with onConfirm and onCancel,
 * usually inside the block passed to show, which runs before the popup is displayed. Each tap runs
 * its callback, if one is set, and then dismisses the popup.
 */
package com.bravavel.module_imui.widgets

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.bravavel.module_imui.R
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow

class ChatBottomOptionsPopup(ctx: Context) : BasePopupWindow(ctx), View.OnClickListener {

    private var mCancelCallback: (() -> Unit)? = null
    private var mConfirmCallback: (() -> Unit)? = null

    private var mReportTv: TextView
    private var mCancelTv: TextView

    init {
        // The !! makes construction throw if the layout lacks either id.
        mReportTv = getContentView().findViewById(R.id.chat_jubao_tv)!!
        mCancelTv = getContentView().findViewById(R.id.chat_cancel_tv)!!

        mReportTv.setOnClickListener(this)
        mCancelTv.setOnClickListener(this)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.chat_bottom_popup_layout)
    }

    override fun onCreateShowAnimation(): Animation {
        // Show and dismiss use the same 360 duration with the endpoints swapped.
        return getTranslateVerticalAnimation(1f, 0f, 360)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 360)
    }

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        when(v.id) {
            R.id.chat_jubao_tv -> {
                // The report item runs the confirm callback.
                mConfirmCallback?.invoke()
                dismiss()
            }
            R.id.chat_cancel_tv -> {
                mCancelCallback?.invoke()
                dismiss()
            }
        }
    }

    /**
     * The block configures this instance, as in show { onConfirm { … } }, so the callbacks are set
     * before showPopupWindow.
     */
    fun show(func: ChatBottomOptionsPopup.() -> Unit): ChatBottomOptionsPopup {
        func.invoke(this)
        showPopupWindow()
        return this
    }

    fun onCancel(callback: (() -> Unit)): ChatBottomOptionsPopup {
        this.mCancelCallback = callback
        return this
    }

    fun onConfirm(callback: (() -> Unit)): ChatBottomOptionsPopup {
        this.mConfirmCallback = callback
        return this
    }

}
