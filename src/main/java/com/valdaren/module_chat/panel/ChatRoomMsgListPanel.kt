/*
 * Shows a chat room's messages in a RecyclerView backed by one list, to which sent and incoming
 * messages are appended after a duplicate check. Incoming messages are kept only when their
 * session id equals the container's account. reload swaps the container and empties the list when
 * another room reuses the view. The owning screen forwards its lifecycle: onResume redraws,
 * onPause stops audio playback and onDestroy empties the list.
 */
package com.valdaren.module_chat.panel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.QuestionAttachment
import com.valdaren.module_chat.viewholder.QuestionAndAnswerViewHolder
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * The message list of a live course's chat room: messages sent here and received from the room,
 * questions and answers shown by QuestionAndAnswerViewHolder.
 */
class ChatRoomMsgListPanel(private var container: Container, rootView: View) {

    /**
     * Gives each row class its own view type, numbered from 1 in the factory's order with
     * QuestionAndAnswerViewHolder last. All of them share the nim_message_item layout.
     */
    private class ChatRoomMsgAdapter(recyclerView: RecyclerView, data: List<ChatRoomMessage>) :
        BaseMultiItemFetchLoadAdapter<ChatRoomMessage, BaseViewHolder>(recyclerView, data) {

        private val holder2ViewType = HashMap<Class<out MsgViewHolderBase>, Int>()

        init {
            val holders = MsgViewHolderFactory.getAllViewHolders() + QuestionAndAnswerViewHolder::class.java
            holders.forEachIndexed { index, holder ->
                addItemType(index + 1, R.layout.nim_message_item, holder)
                holder2ViewType[holder] = index + 1
            }
        }

        /**
         * The !! throws for a message whose row class was registered in the factory after this
         * adapter was built, since that class has no view type.
         */
        override fun getViewType(item: ChatRoomMessage): Int = holder2ViewType[holderOf(item)]!!

        /**
         * Rows are keyed by message uuid.
         */
        override fun getItemKey(item: ChatRoomMessage): String = item.uuid

        /**
         * Question attachments are routed here before the factory is asked, so they get the
         * question-and-answer row whatever the factory maps them to.
         */
        private fun holderOf(message: IMMessage): Class<out MsgViewHolderBase> =
            if (message.attachment is QuestionAttachment) QuestionAndAnswerViewHolder::class.java
            else MsgViewHolderFactory.getViewHolderByType(message)
    }

    private val messageListView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.messageListView)!!
    private val items = ArrayList<ChatRoomMessage>()
    private val adapter = ChatRoomMsgAdapter(messageListView, items)

    init {
        messageListView.layoutManager = LinearLayoutManager(container.activity)
        messageListView.adapter = adapter
    }

    /**
     * Another room was entered with the same view: its list starts empty.
     */
    fun reload(container: Container) {
        this.container = container
        items.clear()
        adapter.notifyDataSetChanged()
    }

    fun onMsgSend(message: IMMessage) {
        // Only chat room messages are stored, and a message already in the list, matched by
        // isTheSame, is not added again. The list is redrawn and scrolled either way.
        if (message is ChatRoomMessage && items.none { it.isTheSame(message) }) {
            items.add(message)
        }
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * Adds the messages of this room; others belong to other rooms.
     */
    fun onIncomingMessage(messages: List<ChatRoomMessage>) {
        // Each message is checked against the list as it stood before this batch. Two copies of
        // one message within the same batch are therefore both added.
        val mine = messages.filter { it.sessionId == container.account && items.none { m -> m.isTheSame(it) } }
        if (mine.isEmpty()) {
            return
        }
        items.addAll(mine)
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    fun scrollToBottom() {
        // An empty list is skipped, since it would otherwise ask for position -1.
        if (items.isNotEmpty()) {
            messageListView.scrollToPosition(items.size - 1)
        }
    }

    fun scrollToTop() {
        messageListView.scrollToPosition(0)
    }

    fun onResume() {
        adapter.notifyDataSetChanged()
    }

    fun onPause() {
        MessageAudioControl.getInstance(container.activity).stopAudio()
    }

    fun onDestroy() {
        items.clear()
    }

    /**
     * The list has no mode of its own to leave.
     */
    fun onBackPressed(): Boolean = false
}
