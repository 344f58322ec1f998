package com.valdaren.module_chat.viewholder

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * A chat room row: the message row with the chat room bubbles, which a holder may turn off.
 */
abstract class ChatRoomMsgViewHolderBase(adapter: BaseMultiItemFetchLoadAdapter<ChatRoomMessage, BaseViewHolder>) :
    MsgViewHolderBase(adapter) {

    protected open fun isShowBubble(): Boolean = true

    override fun leftBackground(): Int =
        if (isShowBubble()) NimUIKitImpl.getOptions().chatRoomMsgLeftBackground else 0

    override fun rightBackground(): Int =
        if (isShowBubble()) NimUIKitImpl.getOptions().chatRoomMsgRightBackground else 0
}
