/*
 * Shows a message that carries a ReportAttachment as a bubble with a title and a link that opens a
 * React Native report page. bindContentView picks the title by message direction and stores the
 * model in mReportModel for the click listener. It then styles the bubble for received or sent
 * messages. inflateContentView must run before bindContentView, because the lateinit views are
 * assigned there.
 */
package com.bravavel.module_imui.viewholder

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.dp2px
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.ReportAttachment

import ydk.navigation.Navigation
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ChatMsgReportViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>)
    : ChatMsgViewHolderBase(adapter) {
    /**
     * Set on every bind, including to null. The click listener reads this field when it is tapped,
     * so a tap always uses the model of the message bound most recently.
     */
    private var mReportModel: ReportAttachment.ReportModel? = null

    private lateinit var mReportTitle: TextView
    private lateinit var mLook: TextView

    override fun getContentResId(): Int {
        return R.layout.message_report_layout
    }

    override fun inflateContentView() {
        mReportTitle = findViewById(R.id.msg_report_title)
        mLook = findViewById(R.id.msg_report_look)
    }

    override fun bindContentView() {
        val attachment = message.attachment as? ReportAttachment
        val reportModel = attachment?.mReportModel
        // A missing attachment, or one that is not a ReportAttachment, gives a null model. In that
        // case the title is left as it was, so a recycled holder can still show its previous
        // message's text.
        if (reportModel != null) {
            mReportTitle.text = if (isReceivedMessage)
                "帮您完成了一份膳食营养测评"
            else
                "您发送了一份膳食营养测评"
        }
        this.mReportModel = reportModel
        mLook.setOnClickListener {
            mReportModel?.apply {
                val data = Bundle()
                val reviceReport = this.reviceReport
                // A missing reviceReport or reportKid is sent as 0L.
                data.putLong("reportKid", reviceReport?.reportKid ?: 0L)
                val type = reviceReport?.reportType
                // Only a reportType of exactly "tableNutrition" opens DiningTableReportScreen.
                // Null, empty or any other type falls back to ReportScreen. The cast requires the
                // holder's context to be an Activity.
                if (!type.isNullOrEmpty() && type == "tableNutrition") Navigation.openRNPage(context as Activity, "DiningTableReportScreen", data)
                else Navigation.openRNPage(context as Activity, "ReportScreen", data)
            }
        }

        if (isReceivedMessage) {
            contentContainer.setBackgroundResource(leftBackground())
            // setBackgroundTintList exists from API 21, so older devices keep the untinted bubble.
            // Both directions tint it white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
            }
            // Padding is mirrored: received bubbles get 15dp on the left and sent bubbles get 15dp
            // on the right.
            contentContainer.setPadding(dp2px(15), dp2px(8), dp2px(10), dp2px(8))
        } else {
            contentContainer.setBackgroundResource(rightBackground())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
            }
            contentContainer.setPadding(dp2px(10), dp2px(8), dp2px(15), dp2px(8))
        }
    }

    override fun isMiddleItem(): Boolean {
        return false
    }
}
