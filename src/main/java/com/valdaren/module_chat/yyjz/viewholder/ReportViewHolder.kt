/*
 * Shows an evaluation-report message with a title that depends on who sent it, and a look button
 * that opens the "ReportScreen" page with the report ids. bindContentView stores the model and
 * sets the listener, which reads the stored model only when clicked.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.os.Bundle
import android.widget.TextView
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.ReportAttachment
import com.valdaren.module_chat.model.ReportModel
import com.valdaren.module_ui.utils.RNUtil
import kotlin.math.roundToLong
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * 测评报告消息
 */
class ReportViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>)
    : MsgViewHolderBase(adapter) {

    private lateinit var mReportTitle: TextView

    private lateinit var mLook: TextView

    private var mReportModel: ReportModel? = null

    override fun getContentResId(): Int {
        return R.layout.message_test_report_layout
    }

    override fun inflateContentView() {
        mReportTitle = findViewById(R.id.msg_report_title)
        mLook = findViewById(R.id.msg_report_look)
    }

    /**
     * Always true, marking this message type as a middle item to the base holder.
     */
    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun bindContentView() {
        val reportModel = (message.attachment as? ReportAttachment)?.mReportModel
        reportModel?.let {
            // A received title starts with the sender's display name from UserInfoHelper. When the
            // attachment has no model, the title keeps its previous text.
            mReportTitle.text = if (isReceivedMessage())
                "${UserInfoHelper.getUserName(message.fromAccount)}提交了一份测评结果" else "您提交了一份测评结果"
        }
        mReportModel = reportModel
        // The listener is replaced on every bind and reads mReportModel at click time, so it
        // always uses the currently bound message.
        mLook.setOnClickListener {
            mReportModel?.let {
                val bundle = Bundle()
                // Both ids are strings rounded through a double, so "57.0" gives 57; a null or
                // non-numeric id gives 0.
                bundle.putLong("recordId", it.recordId?.toDoubleOrNull()?.roundToLong() ?: 0)
                bundle.putLong("reportKid", it.report_kid?.toDoubleOrNull()?.roundToLong() ?: 0)

                RNUtil.openRNPage(context, "ReportScreen", bundle)
            }
        }
    }
}
