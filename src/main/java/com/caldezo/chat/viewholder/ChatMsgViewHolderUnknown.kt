/*
 * Shows a fixed placeholder text for messages of a type the chat cannot display, with width, color
 * and padding set by whether the message was received or sent.
 */
package com.caldezo.chat.viewholder

import android.graphics.Color
import android.widget.TextView
import com.caldezo.chat.R
import com.caldezo.chat.common.Dimensions
import com.netease.nimlib.sdk.msg.model.IMMessage
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * 未知类型
 */
class ChatMsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {

    private lateinit var bodyTextView: TextView

    override fun getContentResId(): Int {
        return R.layout.message_item_unknow
    }

    override fun inflateContentView() {
        bodyTextView = findViewById(R.id.chat_message_item_text_body) as TextView
    }

    override fun bindContentView() {
        // Styling runs on every bind because received and sent messages need different colors and
        // padding.
        layoutDirection()
        bodyTextView.text = "未知消息类型 请更新版本后查看"
    }

    // 布局位置
    private fun layoutDirection() {

        // Leaves 65 dp free on each side; on a 1080 px screen at 3x density the cap is 1080 - 390
        // = 690 px.
        bodyTextView.maxWidth = Dimensions.getScreenWidth() - Dimensions.dp2px(65) * 2

        // Received messages get black text with the wider 15 dp padding on the left, sent ones
        // white text with it on the right.
        if (isReceivedMessage()) {
            bodyTextView.setTextColor(Color.BLACK)
            bodyTextView.setPadding(
                Dimensions.dp2px(15),
                Dimensions.dp2px(8),
                Dimensions.dp2px(10),
                Dimensions.dp2px(8)
            )
        } else {
            bodyTextView.setTextColor(Color.WHITE)
            bodyTextView.setPadding(
                Dimensions.dp2px(10),
                Dimensions.dp2px(8),
                Dimensions.dp2px(15),
                Dimensions.dp2px(8)
            )
        }
    }
}
