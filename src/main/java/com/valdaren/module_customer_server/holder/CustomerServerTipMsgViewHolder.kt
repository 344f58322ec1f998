/*
 * Renders tip messages in the centre, reusing the notification layout and label view. Unlike the
 * notification holder, it keeps the base nickname behaviour.
 */
package com.valdaren.module_customer_server.holder

import android.widget.TextView

import com.valdaren.module_chat.R

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

class CustomerServerTipMsgViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : CustomerServerMsgViewHolderBase(adapter) {

    protected lateinit var notificationTextView: TextView

    override fun contentResId(): Int {
        return R.layout.nim_message_item_notification
    }

    /**
     * Centres the row like a system notice.
     */
    override fun isMiddleItem(): Boolean {
        return true
    }


    override fun inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label)
    }

    /**
     * Sets the same literal label for every tip message; the message content is not read.
     */
    override fun bindContentView() {
        notificationTextView.text = "text"
    }


}
