package com.valdaren.module_ui.widget.tablayout.utils

import android.view.View
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.tablayout.widget.MsgView

object UnreadMsgUtils {
    /** Shows [num] on the badge ("99+" above 99); 0 or less hides it. */
    @JvmStatic
    fun show(msgView: MsgView?, num: Int) {
        msgView ?: return
        if (num <= 0) {
            msgView.visibility = View.GONE
            return
        }
        msgView.visibility = View.VISIBLE
        msgView.textSize = 10f
        val lp = msgView.layoutParams
        when {
            num < 10 -> { msgView.text = num.toString(); lp?.width = dp2px(18) }
            num < 100 -> { msgView.text = num.toString(); lp?.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; msgView.setPadding(dp2px(6), 0, dp2px(6), 0) }
            else -> { msgView.text = "99+"; lp?.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; msgView.setPadding(dp2px(6), 0, dp2px(6), 0) }
        }
        lp?.height = dp2px(18)
        if (lp != null) msgView.layoutParams = lp
    }
}
