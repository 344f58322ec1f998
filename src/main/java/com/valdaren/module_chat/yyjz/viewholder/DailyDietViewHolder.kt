/*
 * Shows a card announcing that a diet record was submitted, naming the sender on received
 * messages, and opens the record through RNUtil.openRNPage when its look link is tapped. Binding
 * stores the attachment's DailyDietModel in a field. The click handler, registered once at
 * inflation, reads that field and turns subType, time and kid into the page's launch Bundle.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.DailyDietAttachment
import com.valdaren.module_chat.model.DailyDietModel
import com.valdaren.module_ui.utils.RNUtil

import kotlin.math.roundToLong

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 *  诊室会话，
 */
class DailyDietViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : MsgViewHolderBase(adapter), View.OnClickListener {

    private lateinit var mTitle:TextView
    private lateinit var mLook:TextView
    /**
     * Null when the message's attachment is not a DailyDietAttachment; the click handler then
     * returns early.
     */
    private var mDietModel: DailyDietModel? = null

    override fun getContentResId(): Int {
        return R.layout.message_daily_diet_layout
    }

    override fun inflateContentView() {
        mTitle = findViewById(R.id.msg_daily_diet_title)
        mLook = findViewById(R.id.msg_daily_diet_look)
        // Registering the listener once is enough because onClick reads mDietModel at click time
        // instead of capturing a model.
        mLook.setOnClickListener(this)
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun bindContentView() {
        val message = message
        val attachment = message
                .attachment as? DailyDietAttachment

        this.mDietModel = attachment?.mDietModel

        if (isReceivedMessage) {
            val userName = UserInfoHelper.getUserName(message.fromAccount)
            mTitle.setText(userName + "提交了一份膳食记录")
        } else {
            mTitle.setText("您提交了一份膳食记录")
        }

    }

    override fun onClick(v: View?) {
        val mDietModel = this.mDietModel ?: return

        val params = Bundle()
        params.putString("pageType",mDietModel.subType)
        params.putString("markDate",mDietModel.time)

        params.putBoolean("needResult",false)
        // kid is parsed as a double and rounded: "42" gives 42, "41.6" gives 42, and null or
        // non-numeric text gives 0.
        params.putLong("memberKid", mDietModel.kid?.toDoubleOrNull()?.roundToLong() ?: 0 )

        // The cast requires the holder's context to be an Activity; any other context throws
        // ClassCastException.
        RNUtil.openRNPage(context as Activity,"MealsAndSportMsgScreen",params)

    }
}
