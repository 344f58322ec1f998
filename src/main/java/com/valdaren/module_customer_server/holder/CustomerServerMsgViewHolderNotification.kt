/*
 * Renders a notification message as a centred row with no nickname, using the notification layout
 * and keeping its label view for binding.
 */
package com.valdaren.module_customer_server.holder

import android.widget.TextView

import com.valdaren.module_chat.R

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

class CustomerServerMsgViewHolderNotification(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : CustomerServerMsgViewHolderBase(adapter) {
    protected lateinit var notificationTextView: TextView

    /**
     * Returning true has the base class lay the item out in the middle, not on a sender's side.
     */
    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun shouldDisplayNick(): Boolean {
        return false
    }

    override fun contentResId(): Int {
        return R.layout.nim_message_item_notification
    }

    /**
     * The label id must exist in the notification layout, or `findViewById` returns nothing for
     * the `lateinit` field.
     */
    override fun inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label)
    }

    override fun bindContentView() {}
}
