/*
 * Offers membership: tapping the action text opens the "MemberCart" React Native page and
 * dismisses, while the close icon or an outside tap only dismisses. The layout is set before
 * initView so its views can be found.
 */
package com.valdaren.discover.widget.get_vip_dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.valdaren.discover.R
import com.valdaren.module_ui.utils.RNUtil

class GetVipDialog @JvmOverloads constructor(private val mContext: Context) :
    Dialog(mContext, R.style.common_dialog) {

    init {
        setContentView(R.layout.layout_get_vip_dialog)

        initView()
    }

    private fun initView() {
        // Unlike the finish dialog, a touch outside closes this one.
        setCanceledOnTouchOutside(true)
        val getTv = findViewById<TextView>(R.id.vip_dialog_tv)
        getTv.setOnClickListener {
            RNUtil.openRNPage(mContext, "MemberCart")
            dismiss()
        }
        val closeIv = findViewById<ImageView>(R.id.vip_dialog_iv_close)
        closeIv.setOnClickListener {
            dismiss()
        }
    }

}
