/*
 * A popup that shows a customer-service phone number. Tapping either the number or the confirm
 * text opens the dialer with the number filled in.
 */
package com.melmedor.person_center

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.melmedor.R
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow

class PhoneCustomerServiceAlert(ctx: Context) : BasePopupWindow(ctx), View.OnClickListener {
    /**
     * These views are looked up in contentView during construction. That works only if
     * onCreateContentView has already supplied the layout, and it must happen before init runs.
     */
    private var mPhoneCallText: TextView = contentView.findViewById(R.id.phone_call_alert_tv_phone_num)
    private var mConfirm: TextView = contentView.findViewById(R.id.phone_call_alert_tv_confirm)

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.phone_call_service_layout)
    }

    init {
        mPhoneCallText.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        mPhoneCallText.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.phone_call_alert_tv_phone_num, R.id.phone_call_alert_tv_confirm -> {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // presses call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:400 000 0000")
                context.startActivity(intent)
            }
        }

    }
}
