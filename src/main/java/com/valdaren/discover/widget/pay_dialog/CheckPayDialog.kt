/*
 * Asks the user to confirm a payment. It shows price divided by 100, plus an optional VIP row with
 * an enlarged number followed by "营养贝", and runs callBack after dismissing on confirm. showDialog
 * stores the given times in SPUtils under "discover_check_pay_show_times" and then shows the
 * dialog.
 */
package com.valdaren.discover.widget.pay_dialog

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SPUtils
import com.valdaren.discover.R
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH

import java.text.DecimalFormat

class CheckPayDialog @JvmOverloads constructor(
    context: Context,
    private val price: Long?,
    private val vipPrice: Long?,
    private var callBack: () -> Unit
) :Dialog(context, R.style.common_dialog){

    private var mSPInstance: SPUtils? = null

    init {
        setContentView(R.layout.layout_check_pay_dialog)
        // The window width is set to SCREEN_WIDTH() after the layout is applied.
        window?.attributes?.width = SCREEN_WIDTH()
        initView()
    }

    private fun initView() {
        // Assigned during construction, so showDialog always has an instance to write to.
        mSPInstance = SPUtils.getInstance()
        setCanceledOnTouchOutside(true)
        val decimalFormat = DecimalFormat("0.00")
        val priceNum = price?.toDouble()
        // Whole results drop decimals and others keep two: 1500 gives "15", 1550 gives "15.50". A
        // null price gives an empty string.
        val payContent = priceNum?.let {
            if (it % 100 != 0.0)
                decimalFormat.format(it / 100)
            else
                (it/100).toInt().toString()
        } ?: ""
        val payLeftTv = findViewById<TextView>(R.id.check_pay_dialog_tv_left)
        payLeftTv.text = payContent

        val vipContent: CharSequence?
        val vipPriceCl = findViewById<ConstraintLayout>(R.id.check_pay_dialog_vip_price_cl)
        val vipPriceTv = findViewById<TextView>(R.id.check_pay_dialog_vip_price_tv)
         // A null vipPrice hides the whole VIP row and leaves vipContent unassigned.
         if (vipPrice == null) {
             vipPriceCl.visibility = View.GONE
         } else {
             vipPriceCl.visibility = View.VISIBLE
             val vipPriceNum = vipPrice?.toDouble()
             // Same rule as price, with the test reversed: 800 gives "8", 850 gives "8.50".
             val resultVip = vipPriceNum?.let {
                 if (it % 100 == 0.0)
                     (it/100).toInt().toString()
                 else
                     decimalFormat.format(vipPriceNum/100)
             } ?: decimalFormat.format(vipPriceNum?.div(100))
             vipContent = SpannableString("${resultVip}营养贝")
             // Only the digits, 0 until resultVip.length, are drawn at 21dp (true means dip), and
             // the suffix keeps the layout size. For "8.50营养贝", the first 4 chars grow.
             vipContent.setSpan(
                 AbsoluteSizeSpan(21,true),
                 0,
                 resultVip.length,
                 Spannable.SPAN_INCLUSIVE_INCLUSIVE)
             vipPriceTv.text = vipContent
         }


        val cancelTv = findViewById<TextView>(R.id.check_pay_dialog_tv_cancel)
        cancelTv.setOnClickListener {
            dismiss()
        }
        val sureTv = findViewById<TextView>(R.id.check_pay_dialog_tv_confirm)
        // The dialog closes before callBack runs, and cancel never invokes it.
        sureTv.setOnClickListener {
            dismiss()
            callBack.invoke()
        }
    }

    fun showDialog(times: Int) {
        // The key is written before show, and this class never reads it back.
        mSPInstance?.put("discover_check_pay_show_times", times)
        show()
    }
}
