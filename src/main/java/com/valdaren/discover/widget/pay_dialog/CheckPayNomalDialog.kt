/*
 * Confirms a payment without a VIP row. It shows price divided by 100 and runs callBack after
 * dismissing on confirm. showDialog writes times under the same "discover_check_pay_show_times"
 * key that CheckPayDialog uses, then shows the dialog.
 */
package com.valdaren.discover.widget.pay_dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.valdaren.discover.R
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH

class CheckPayNomalDialog @JvmOverloads constructor(
    context: Context,
    private val price: Long?,
    private var callBack: () -> Unit
) :Dialog(context, R.style.common_dialog){

    private var mSPInstance: SPUtils? = null

    init {
        setContentView(R.layout.layout_check_nomal_pay_dialog)
        window?.attributes?.width = SCREEN_WIDTH()
        initView()
    }

    private fun initView() {
        mSPInstance = SPUtils.getInstance()
        setCanceledOnTouchOutside(true)
        val payLeftTv = findViewById<TextView>(R.id.check_pay_dialog_tv_left)
        // Long division truncates: 1550 shows "15", not "15.50", and a null price shows an empty
        // string.
        payLeftTv.text = (price?.div(100))?.toString() ?: ""

        val cancelTv = findViewById<TextView>(R.id.check_pay_dialog_tv_cancel)
        cancelTv.setOnClickListener {
            dismiss()
        }
        val sureTv = findViewById<TextView>(R.id.check_pay_dialog_tv_confirm)
        sureTv.setOnClickListener {
            // Only confirm invokes callBack, after dismiss; cancel and outside taps just close.
            dismiss()
            callBack.invoke()
        }
    }

    fun showDialog(times: Int) {
        mSPInstance?.put("discover_check_pay_show_times", times)
        show()
    }
}
