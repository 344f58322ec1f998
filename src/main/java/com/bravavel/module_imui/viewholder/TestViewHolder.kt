/*
 * Shows a chat row for a message carrying a TestAttachment, labelled with the test model's source
 * name. On click, and only when NIMClient reports the YYYS app, it opens the SelfQuestionScreen
 * page through Navigation.openRNPage with the test and session details. The views are looked up in
 * inflateContentView before bindContentView fills them. bindContentView and onItemClick both cast
 * the attachment, so a message of another type makes either one throw.
 */
package com.bravavel.module_imui.viewholder

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.TestAttachment
import ydk.navigation.Navigation
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class TestViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {

    private lateinit var testIcon: SimpleDraweeView
    private lateinit var testName: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_test
    }

    override fun inflateContentView() {
        testIcon = findViewById(R.id.chat_message_item_test_icon)
        testName = findViewById(R.id.chat_message_item_test_name)
    }

    override fun bindContentView() {
        layoutDirection()
        testName.text = (message.attachment as TestAttachment).testModel.sourceName
    }

    override fun onItemClick() {
        // Clicks do nothing for any other value returned by getCurrentApp.
        if (NIMClient.getCurrentApp() == NIMClient.YYYS) {
            val bundle = Bundle()
            val testModel = (message.attachment as TestAttachment).testModel
            bundle.putString("sourceName", testModel.sourceName)
            bundle.putString("classifyCode", testModel.classifyCode)
            // The session values come from the adapter's container, not from the message, so they
            // describe the conversation that is open now.
            bundle.putString("sessionId", chatMsgAdapter.container.account)
            bundle.putString("sessionType", chatMsgAdapter.container.sessionType)
            Navigation.openRNPage(context, "SelfQuestionScreen", bundle)
        }
    }

    private fun layoutDirection() {
    }
}
