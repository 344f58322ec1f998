/*
 * Shows a permission notice that touching outside cannot close, and hands each button choice and
 * each key-down to the caller through callbacks. The layout is set before the buttons are looked
 * up, since findViewById needs the content view.
 */
package com.melmedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.widget.TextView

import com.melmedor.R

class PermissionOnNoticeDialog(context: Context, private val onAgree: () -> Unit, private val onKey: () -> Unit, private val onCancel: () -> Unit) : Dialog(context, com.melmedor.R.style.common_dialog) {
    private var mContext = context

    init {
        setContentView(R.layout.layout_permission_on_notice_dialog)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        val cancel = findViewById<TextView>(R.id.agreement_dialog_tv_cancel)
        val agree = findViewById<TextView>(R.id.agreement_dialog_tv_agree)
        // Both buttons dismiss before their callback runs, so neither callback needs to close this
        // dialog.
        cancel.setOnClickListener {
            dismiss()
            onCancel()
        }
        agree.setOnClickListener {
            dismiss()
            onAgree()
        }

    }

    /**
     * Every key-down calls onKey, and false is returned without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        onKey()
        return false
    }

}
