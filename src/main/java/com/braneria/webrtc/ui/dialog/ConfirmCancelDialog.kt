/*
 * A modal dialog in the common_dialog style shows a title, a confirm button and an optional cancel
 * button. Setup runs from the constructor, so the view is ready before show() is called. A click
 * on either button passes the clicked view to the matching optional listener, then dismisses the
 * dialog. A null listener means the click only dismisses.
 */
package com.braneria.webrtc.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.braneria.webrtc.R

/**
 * 确定和取消的dialog
 *
 */
class ConfirmCancelDialog @JvmOverloads constructor(
    context: Context,
    // 标题内容
    private val mTitle: String,
    // 确认按钮内容
    private val mConfirmText: String = "确认",
    // 取消按钮内容
    private val mCancelText: String = "取消",
    // 是否显示取消按钮
    private val mIsShowCancel: Boolean = true,
    // 点击确认事件
    private val mConfirmListener: ConfirmListener? = null,
    // 点击取消事件
    private val mCancelListener: CancelListener? = null
) : Dialog(context, R.style.common_dialog), View.OnClickListener {

    /**
     * Properties from the primary constructor are set before init runs, so initView can read the
     * title and button texts.
     */
    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.dialog_confirm_cancel)
        // Each !! throws if dialog_confirm_cancel lacks that id.
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        val btnCancel = findViewById<TextView>(R.id.btn_cancel)!!
        val btnConfirm = findViewById<TextView>(R.id.btn_confirm)!!
        tvTitle.text = mTitle
        btnCancel.text = mCancelText
        btnConfirm.text = mConfirmText
        // When hidden, the cancel button still gets this click listener, but a GONE view cannot be
        // clicked, so mCancelListener is not reached.
        if (mIsShowCancel) {
            btnCancel.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(btnCancel, View.VISIBLE)
        } else {
            btnCancel.visibility = View.GONE
            VdsAgent.onSetViewVisibility(btnCancel, View.GONE)
        }
        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    @Instrumented
    override fun onClick(v: View?) {
        // VdsAgent is told of the click before the id is checked.
        VdsAgent.onClick(this, v)
        val id = v?.id
        // a matching id means v is not null here
        when (id) {
            R.id.btn_cancel -> {
                mCancelListener?.onCancel(v!!)
                dismiss()
            }
            R.id.btn_confirm -> {
                mConfirmListener?.onConfirm(v!!)
                dismiss()
            }
        }
    }

    /**
     * 点击确认回调
     */
    interface ConfirmListener {
        /**
         * 点击确认
         */
        fun onConfirm(v: View)
    }

    /**
     * 点击取消回调
     */
    interface CancelListener {
        /**
         * 点击取消
         */
        fun onCancel(v: View)
    }
}
