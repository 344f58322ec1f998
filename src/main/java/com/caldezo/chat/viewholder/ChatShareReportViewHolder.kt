/*
 * Shows a chat message whose attachment carries a report model, with a title line and a tappable
 * view that opens a React Native page named "ReportScreen". The two views are looked up once in
 * inflateContentView, which must run before bindContentView because both are lateinit. On each
 * bind, the model is read from the message attachment and kept in mReportModel, and the click
 * listener reads that field when tapped. The content container is then given a bubble background,
 * a tint and padding that depend on whether the message was received or sent.
 */
package com.caldezo.chat.viewholder

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import com.caldezo.chat.R
import com.caldezo.chat.attachment.ChatReportAttachment
import com.caldezo.chat.common.Dimensions
import com.caldezo.chat.model.ShareReportModel
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_ui.utils.RNUtil

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ChatShareReportViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) :
    ChatMsgViewHolderBase(adapter) {

    private lateinit var mReportTitle: TextView
    private lateinit var mLook: TextView
    private var mReportModel: ShareReportModel? = null

    override fun getContentResId(): Int {
        return R.layout.message_share_report_layout
    }

    override fun inflateContentView() {
        mReportTitle = findViewById(R.id.msg_report_title)
        mLook = findViewById(R.id.msg_report_look)
    }

    override fun bindContentView() {
        // Stays null when the message has no attachment or the attachment is not a
        // ChatReportAttachment; the title is then left unchanged.
        var reportModel: ShareReportModel? = null
        val shareAttachment = message?.attachment
        if (shareAttachment is ChatReportAttachment) {
            reportModel = shareAttachment.mReportModel
        }
        reportModel?.let {
            mReportTitle.text = if (isReceivedMessage()) "帮您完成了一份膳食营养测评" else "您发送了一份膳食营养测评"
        }
        // The listener reads this field at click time, so a tap uses the model from the most
        // recent bind of this recycled holder.
        mReportModel = reportModel
        mLook.setOnClickListener {
            mReportModel?.let {
                Bundle().apply {
                    // If reviceReport or its reportKid is null, 0L is passed instead, so the page
                    // always gets a reportKid entry.
                    putLong("reportKid", it.reviceReport?.reportKid ?: 0L)
                    // The cast throws if the holder's context is not an Activity.
                    RNUtil.openRNPage(
                        context as Activity, "ReportScreen",
                        this
                    )
                }
            }
        }
        // Received messages get the left background with 15dp left and 10dp right padding; sent
        // messages mirror this with the right background.
        if (isReceivedMessage()) {
            contentContainer.setBackgroundResource(leftBackground())
            // backgroundTintList is only available from API 21, so older devices keep the untinted
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }
            contentContainer.setPadding(
                Dimensions.dp2px(15),
                Dimensions.dp2px(8),
                Dimensions.dp2px(10),
                Dimensions.dp2px(8)
            )
        } else {
            contentContainer.setBackgroundResource(rightBackground())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }
            contentContainer.setPadding(
                Dimensions.dp2px(10),
                Dimensions.dp2px(8),
                Dimensions.dp2px(15),
                Dimensions.dp2px(8)
            )
        }
    }

    override fun isMiddleItem(): Boolean {
        return false
    }

}
