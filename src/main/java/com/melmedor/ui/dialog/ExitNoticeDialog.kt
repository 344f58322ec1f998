package com.melmedor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.widget.TextView

import com.melmedor.R

class ExitNoticeDialog(context: Context, private val onAgree: () -> Unit, private val onKey: () -> Unit, private val onCancel: () -> Unit) : Dialog(context, com.melmedor.R.style.common_dialog) {
    private var mContext = context

    init {
        setContentView(R.layout.layout_exit_notice_dialog)
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        val cancel = findViewById<TextView>(R.id.agreement_dialog_tv_cancel)
        val agree = findViewById<TextView>(R.id.agreement_dialog_tv_agree)
        // Cancel only calls onCancel and leaves the dialog open. Agree dismisses before calling
        // onAgree.
        cancel.setOnClickListener {
            onCancel()
        }
        agree.setOnClickListener {
            dismiss()
            onAgree()
        }

    }

    /**
     * onKey fires for any key-down, and false is returned without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        onKey()
        return false
    }

}
