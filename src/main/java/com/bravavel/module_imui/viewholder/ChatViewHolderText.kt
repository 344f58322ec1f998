/*
 * Renders a plain-text chat message. The base holder takes the layout from getContentResId, and
 * the lateinit TextView set in inflateContentView must exist before bindContentView reads it.
 * Binding styles the bubble by direction, then fills in the message content and wires tap and
 * long-press to the base handlers.
 */
package com.bravavel.module_imui.viewholder

import android.graphics.Color
import android.widget.TextView

import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.SCREEN_WIDTH
import com.bravavel.module_imui.common.dp2px
import com.valdaren.im.db.datatable.IMMessage

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ChatViewHolderText(adapter:BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>):ChatMsgViewHolderBase(adapter){
    private lateinit var bodyTextView: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_text
    }

    override fun inflateContentView() {
        bodyTextView = findViewById(R.id.chat_message_item_text_body)
    }

    override fun bindContentView() {
        layoutDirection()
        bodyTextView.setOnClickListener {
            onItemClick()
        }
        bodyTextView.text = message.content
        bodyTextView.setOnLongClickListener(longClickListener)
    }

    private fun layoutDirection() {
        // Caps the bubble width at the screen width minus two dp2px(65) margins; e.g. if
        // SCREEN_WIDTH() is 1080 and dp2px(65) is 195, the text wraps at 690 px.
        this.bodyTextView.maxWidth = SCREEN_WIDTH() - dp2px(65) * 2
        if (isReceivedMessage) {
            bodyTextView.setTextColor(Color.BLACK)
            bodyTextView.setLinkTextColor(Color.BLACK)
            bodyTextView.setPadding(dp2px(15), dp2px(8), dp2px(10), dp2px(8))
        } else {
            bodyTextView.setTextColor(Color.WHITE)
            bodyTextView.setLinkTextColor(Color.WHITE)
            bodyTextView.setPadding(dp2px(10), dp2px(8), dp2px(15), dp2px(8))
        }
    }
}
