/*
 * Shows a completion dialog whose action text opens the "ReportScreen" React Native page and then
 * closes, while the close icon only dismisses. init sets the layout before initView, because
 * initView looks up views that exist only after the content view is set. The report is identified
 * by data.kid, passed under the "reportKid" key.
 */
package com.valdaren.discover.widget.finish_dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.valdaren.discover.R
import com.valdaren.discover.model.EvaluateReportCollectInfo
import com.valdaren.module_ui.utils.RNUtil

class FinishQuestionnareDialog @JvmOverloads constructor(private var mContext: Context, private val data: EvaluateReportCollectInfo) :
    Dialog(mContext, R.style.common_dialog) {

    init {
        setContentView(R.layout.layout_finish_questionnare_dialog)
        initView()
    }


    private fun initView() {
        // Outside taps don't dismiss, so only the two views below can close it.
        setCanceledOnTouchOutside(false)

        val getTv = findViewById<TextView>(R.id.finish_dialog_tv)
        getTv.setOnClickListener {
            // A null kid opens no page, but the dialog still dismisses.
            data.kid?.let { kid ->
                val bundle = Bundle()
                bundle.putLong("reportKid", kid)
                RNUtil.openRNPage(mContext, "ReportScreen", bundle)
            }
            dismiss()
        }
        val closeIv = findViewById<ImageView>(R.id.finish_dialog_iv_close)
        closeIv.setOnClickListener {
            dismiss()
        }
    }

}
