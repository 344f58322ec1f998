/*
 * Shows a notice in the counselling chat saying that someone was invited to submit a diet record
 * or an assessment report, and lets the invited side act on it. Binding reads the message's
 * CustomTipsAttachment, builds the sentence from the sender or session name plus the content type,
 * and keeps the TipModel in a field. Tapping the action link later reads that field and passes its
 * contentType to the hosting CounsellingServiceActivity.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.view.View
import android.widget.TextView

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.CustomTipsAttachment
import com.valdaren.module_chat.model.TipModel
import com.valdaren.module_chat.yyjz.CounsellingMsgAdapter
import com.valdaren.module_chat.yyjz.CounsellingServiceActivity

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 *  诊室用来展示通知消息布局
 */
class CustomTipViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : MsgViewHolderBase(adapter) {

    private lateinit var mText: TextView
    private lateinit var mTextAction:TextView
    /**
     * Holds the model from the latest bind. The click reads it at click time, so a reused holder
     * acts on the message it currently shows.
     */
    private var mTipModel:TipModel? = null

    override fun getContentResId(): Int {
        return R.layout.message_custom_tips_layout
    }

    override fun inflateContentView() {
        mText = findViewById(R.id.msg_custom_tip_title)
        mTextAction = findViewById(R.id.msg_custom_tip_look)
    }

    override fun bindContentView() {
        val message = message
        val attachment = message
                .attachment as? CustomTipsAttachment


        var text  = ""
        // This local shadows the field and is copied into it after the text is built.
        val mTipModel = attachment?.mTipModel

        if(attachment!=null&&mTipModel!=null)
        {

            if (isReceivedMessage)
            {
                // Content type "1" gives the diet-record noun and "2" the assessment-report noun.
                // Any other value leaves the noun empty, so the sentence ends with just the
                // invitation and a trailing space.
                text = UserInfoHelper.getUserName(message.fromAccount) + "邀请您提交一份" + (if("1" == mTipModel.contentType) "膳食记录" else if("2" == mTipModel.contentType) "测评报告" else "") + " "
                // Only the receiving side sees the action link; the sender's copy hides it.
                mTextAction.visibility = View.VISIBLE
            }
            else
            {
                text = "您邀请" + UserInfoHelper.getUserName(message.sessionId) + "提交一份" + (if("1" == mTipModel.contentType) "膳食记录" else if("2" == mTipModel.contentType) "测评报告" else "") + " "
                mTextAction.visibility = View.GONE
            }

        }

        // The field is assigned even when the model is null, so the action does nothing for a
        // message without a TipModel.
        this.mTipModel = mTipModel

        mText.text = text
        // The listener is set again on every bind, but it only calls onClick, which reads the
        // field rather than a captured model.
        mTextAction.setOnClickListener { onClick() }
    }

    private fun onClick()
    {
        // If the adapter is not a CounsellingMsgAdapter, or its container's activity is not a
        // CounsellingServiceActivity, activity ends up null and the tap does nothing.
        val activity = (adapter as? CounsellingMsgAdapter<*>)?.getContainer()?.activity as? CounsellingServiceActivity

        this.mTipModel?.let { mTipModel ->

            mTipModel.contentType?.let{ contentType ->

                activity?.sendDietOrReport(contentType)
            }

        }
    }

    override fun isMiddleItem(): Boolean {
        return true
    }
}
