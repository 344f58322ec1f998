/*
 * Renders a shared dietary-nutrition report message as a left or right bubble. bindContentView
 * sets the title by direction, stores the model and sets a look listener. When clicked, that
 * listener builds a Bundle and opens "ReportScreen" for a result with request code 12. The bind
 * then restyles the content container's background, tint and padding for the message's direction.
 * Which keys the bundle holds depends on the global CounsellingConfig.userMode at click time, not
 * at bind time.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import com.caldezo.chat.model.ShareReportModel
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.ShareReportAttachment
import com.valdaren.module_chat.yyjz.CounsellingConfig
import com.valdaren.module_chat.yyjz.UserMode
import com.valdaren.module_ui.utils.RNUtil
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * @package 分享的饮食营养报告
 */
class ShareReportViewHolder (adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>)
    : MsgViewHolderBase(adapter) {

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

    /**
     * Always false, so, unlike ReportViewHolder, this message is not marked as a middle item.
     */
    override fun isMiddleItem(): Boolean {
        return false
    }

    override fun bindContentView() {
        val reportModel = (message.attachment as? ShareReportAttachment)?.mReportModel
        reportModel?.let {
            mReportTitle.text = if (isReceivedMessage())
                "帮您完成了一份膳食营养测评" else "您发送了一份膳食营养测评"
        }
        mReportModel = reportModel
        mLook.setOnClickListener {
            mReportModel?.let {
                val bundle = Bundle()
                val shareBundle = Bundle()

                // NORMAL mode passes only reportKid. Every other mode also passes a nested
                // "shareParams" bundle holding sessionId, plus shareRoleType and from. Missing
                // values default to 0, 0L or an empty string.
                if (CounsellingConfig.userMode == UserMode.NORMAL) {
                    bundle.putLong("reportKid", it.reviceReport?.reportKid ?: 0L)
                } else {
                    shareBundle.putLong("sessionId", it.reviceReport?.shareParams?.sessionId ?: 0L)
                    bundle.putBundle("shareParams", shareBundle)
                    bundle.putInt("shareRoleType", it.reviceReport?.shareRoleType ?: 0)
                    bundle.putString("from", it.reviceReport?.from ?: "")
                    bundle.putLong("reportKid", it.reviceReport?.reportKid ?: 0L)
                }
                // The holder's context must be an Activity, because the cast throws
                // ClassCastException otherwise; the result arrives in that Activity under request
                // code 12.
                RNUtil.openRNPageForResult(context as Activity, "ReportScreen", bundle, 12)
            }
        }

        // The background, tint and padding are reset on every bind because a recycled container
        // may have been styled for the other direction. A received message gets the wider 15dp
        // padding on its left, and a sent one on its right. Vertical padding is 8dp on both.
        if (isReceivedMessage()) {
            contentContainer.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground)
            // backgroundTintList exists only from API 21 (Lollipop), so older devices keep the
            // untinted bubble drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }
            contentContainer.setPadding(
                    ScreenUtil.dip2px(15f), ScreenUtil.dip2px(8f),
                    ScreenUtil.dip2px(10f), ScreenUtil.dip2px(8f)
            )
        } else {
            contentContainer.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                contentContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            }
            contentContainer.setPadding(
                    ScreenUtil.dip2px(10f), ScreenUtil.dip2px(8f),
                    ScreenUtil.dip2px(15f), ScreenUtil.dip2px(8f)
            )
        }
    }
}
