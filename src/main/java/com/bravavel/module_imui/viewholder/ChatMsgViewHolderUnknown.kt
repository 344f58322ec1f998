/*
 * Shows fixed placeholder text for messages of an unrecognized type, with color and padding set by
 * direction on every bind.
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

/**
 * 未知类型消息显示holder
 */

class ChatMsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>)
    : ChatMsgViewHolderBase(adapter) {

    private lateinit var bodyTextView: TextView
    override fun getContentResId(): Int {
        return R.layout.message_item_unknow
    }

    override fun inflateContentView() {
        bodyTextView = findViewById(R.id.chat_message_item_text_body)
    }

    override fun bindContentView() {
        layoutDirection()
        bodyTextView!!.text = "未知消息类型 请更新版本后查看"
    }



    /**
     * Caps the width at the screen width minus 65dp on each side. For example, on a 1080px screen
     * where dp2px(65) returns 195, the cap is 1080 - 390 = 690px. Received text is black with 15dp
     * of padding on the left, and sent text is white with 15dp on the right.
     */
    private fun layoutDirection() {
        // 65是此控件距离左右两侧的间距
        bodyTextView!!.maxWidth = SCREEN_WIDTH() - 2 * dp2px(65)
        if (isReceivedMessage) {
            bodyTextView!!.setTextColor(Color.BLACK)
            bodyTextView!!.setPadding(dp2px(15), dp2px(8), dp2px(10), dp2px(8))
        } else {
            bodyTextView!!.setTextColor(Color.WHITE)
            bodyTextView!!.setPadding(dp2px(10), dp2px(8), dp2px(15), dp2px(8))
        }
    }
}
