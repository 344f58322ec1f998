/*
 * Fallback holder for message types the factory does not match; it shows only the unknown-message
 * layout, with no head image.
 */
package com.valdaren.module_customer_server.holder

import com.valdaren.module_chat.R

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

class CustomerServerMsgViewHolderUnknown(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : CustomerServerMsgViewHolderBase(adapter) {

    /**
     * The layout has no views that need binding, so there is nothing to find or fill.
     */
    override fun inflateContentView() {
    }

    override fun bindContentView() {
    }

    override fun contentResId(): Int {
        return R.layout.nim_message_item_unknown
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }
}
