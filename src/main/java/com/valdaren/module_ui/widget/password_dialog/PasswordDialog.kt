/*
 * Shows a full-width, bottom-anchored dialog with a payment password view wired to a custom
 * input-method view. When the password view reports completion, the dialog closes and passes the
 * entered string to the callback set through setPaySuccessCallBack. Layout, window sizing and view
 * wiring all run once from the constructor.
 */
package com.valdaren.module_ui.widget.password_dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.valdaren.module_ui.R

/**
 * 支付密码输入框
 */
class PasswordDialog @JvmOverloads constructor(context: Context) : Dialog(context, R.style.bottom_dialog), PayPwdView.InputCallBack {

    private var inputCallBack: InputCallBack? = null

    init {
        // Runs during construction, so the views exist before a caller sets the callback or shows
        // the dialog.
        init()
    }

    fun init() {
        setContentView(R.layout.layout_password_dialog)
        // The attributes are written back so the dialog spans the screen width and is only as tall
        // as its layout.
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setBackgroundDrawableResource(R.color.transparent_99)
        initView()
    }

    private fun initView() {
        val passwordView = findViewById<PayPwdView>(R.id.password_ppv)
        passwordView.setInputMethodView(findViewById<PwdInputMethodView>(R.id.password_pimv))
        passwordView.setInputCallBack(this)
        findViewById<ImageView>(R.id.password_iv).setOnClickListener { dismiss() }
    }

    /** 设置支付回调接口  */
    fun setPaySuccessCallBack(inputCallBack: InputCallBack) {
        this.inputCallBack = inputCallBack
    }

    /** 密码输入完毕回调  */
    override fun onFinish(result: String) {
        // Dismisses before notifying; with no callback set, the result is dropped.
        dismiss()
        inputCallBack?.onInputFinish(result)
    }

    interface InputCallBack {
        fun onInputFinish(result: String)
    }
}
