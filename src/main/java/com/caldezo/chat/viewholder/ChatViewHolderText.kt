/*
 * Shows a plain text message in a TextView that is looked up once during inflation. On each bind
 * it applies a width cap and direction-dependent styling, forwards body taps to onItemClick, and
 * sets the message content. The class is open so other holders can reuse this binding.
 */
package com.caldezo.chat.viewholder

import android.graphics.Color
import android.widget.TextView

import com.caldezo.chat.R
import com.caldezo.chat.common.Dimensions
import com.netease.nimlib.sdk.msg.model.IMMessage

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

open class ChatViewHolderText(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) :
    ChatMsgViewHolderBase(adapter) {

    private lateinit var bodyTextView: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_text
    }

    override fun inflateContentView() {
        bodyTextView = findViewById(R.id.chat_message_item_text_body)
    }

    override fun bindContentView() {

        // Styling is applied before the text is set, so the new text is laid out with the final
        // width and padding.
        layoutDirection()
        bodyTextView.setOnClickListener {
            onItemClick()
        }
        bodyTextView.text = message.content

    }

    // 根据收发方向设置文本的最大宽度、颜色和内边距
    private fun layoutDirection() {
        // Leaves 65dp on each side. For example, on a 1080px-wide screen where 65dp is 195px, the
        // width is 1080 - 390 = 690px.
        bodyTextView.maxWidth = Dimensions.getScreenWidth() - Dimensions.dp2px(65) * 2

        // Received text is black with the wider 15dp padding on the left; sent text is white with
        // it on the right. This matches the padding split used by the report holder.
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
