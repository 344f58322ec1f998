package com.valdaren.module_chat.yyjz

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.valdaren.module_chat.R

/**
 * The message list of a counselling chat: the session's stored messages (up to the anchor when
 * one is given), then what is sent and received, with send states kept current.
 *
 * @param recordOnly only the stored history is shown; incoming messages are not added
 * @param remote the server's history would be pulled too; the IM here keeps it all locally
 */
class CounsellingMessageListPanelEx(
    private val container: Container,
    rootView: View,
    private val anchor: IMMessage?,
    private val recordOnly: Boolean,
    private val remote: Boolean
) {
    private val messageListView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.messageListView)!!
    private val items = ArrayList<IMMessage>()
    private val adapter = CounsellingMsgAdapter(messageListView, items, container)

    private val statusObserver = Observer<IMMessage> { message ->
        val index = items.indexOfFirst { it.isTheSame(message) }
        if (index >= 0) {
            items[index] = message
            adapter.notifyDataSetChanged()
        }
    }

    init {
        messageListView.layoutManager = LinearLayoutManager(container.activity)
        messageListView.adapter = adapter
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, true)
        loadHistory()
    }

    private fun loadHistory() {
        val from = anchor ?: MessageBuilder.createTipMessage(container.account, container.sessionType)
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, 20, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    items.addAll(result.orEmpty())
                    anchor?.let { items.add(it) }
                    adapter.updateShowTimeItem(items, true, true)
                    adapter.notifyDataSetChanged()
                    scrollToBottom()
                }
            })
    }

    fun setChattingBackground(uriString: String?, color: Int) {
        if (!uriString.isNullOrEmpty()) {
            Drawable.createFromPath(Uri.parse(uriString).path)?.let { messageListView.background = it }
        } else if (color != 0) {
            messageListView.setBackgroundColor(color)
        }
    }

    fun onMsgSend(message: IMMessage) {
        if (items.none { it.isTheSame(message) }) {
            items.add(message)
            adapter.updateShowTimeItem(listOf(message), false, true)
        }
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * Adds the messages of this session; others belong to other chats.
     */
    fun onIncomingMessage(messages: List<IMMessage>) {
        if (recordOnly) {
            return
        }
        val mine = messages.filter {
            it.sessionId == container.account && it.sessionType == container.sessionType && items.none { m -> m.isTheSame(it) }
        }
        if (mine.isEmpty()) {
            return
        }
        items.addAll(mine)
        adapter.updateShowTimeItem(mine, false, true)
        adapter.notifyDataSetChanged()
        scrollToBottom()
    }

    fun receiveReceipt() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Read receipts have no other client to go to in this process.
     */
    fun sendReceipt() {
    }

    fun refreshMessageList() {
        adapter.notifyDataSetChanged()
    }

    fun scrollToBottom() {
        if (items.isNotEmpty()) {
            messageListView.scrollToPosition(items.size - 1)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun onResume() {
        adapter.notifyDataSetChanged()
    }

    fun onPause() {
        MessageAudioControl.getInstance(container.activity).stopAudio()
    }

    fun onDestroy() {
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, false)
    }

    /**
     * The list has no mode of its own to leave.
     */
    fun onBackPressed(): Boolean = false
}
