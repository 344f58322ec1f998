/*
 * Shows one conversation's messages in a RecyclerView backed by the shared items list; each update
 * below edits items in place and then notifies the adapter. The init block builds the list, starts
 * the first load through MessageLoader, and attaches revoke and MessageRed observers under
 * sessionKey. onDestroy detaches those observers with the same key and drops pending scrolls.
 * Incoming, sent and changed messages reach the list through the public on* methods. MessageLoader
 * pages older history on pull-down and switches from local to server queries, and newly shown
 * incoming unread messages get read receipts unless recordOnly is set.
 */
package com.bravavel.module_imui.message.panel

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.adapter.ChatMsgAdapter
import com.bravavel.module_imui.message.Container
import com.valdaren.im.NIMClient
import com.valdaren.im.constant.MsgDirectionEnum
import com.valdaren.im.constant.MsgStateEnum
import com.valdaren.im.constant.MsgStatusEnum
import com.valdaren.im.constant.QueryDirectionEnum
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.engine.RequestCallback
import com.valdaren.im.engine.RequestCallbackWrapper
import com.valdaren.im.engine.message.MessageBuilder
import com.valdaren.im.engine.serve.MsgService
import com.valdaren.im.engine.serve.MsgServiceObserve
import com.valdaren.im.engine.serve.Observer
import com.valdaren.im.model.RevokeMsgNotification
import ydk.ui.recyclerview.adapter.BaseFetchLoadAdapter
import ydk.ui.recyclerview.loadmore.MsgListFetchLoadMoreView

/**
 * 会话的消息列表：首次进入先拉取服务器新消息再读本地 20 条(remote 时读服务器历史)，
 * 下拉加载更早的消息；收到、发送、状态变化、撤回和已读都刷新到列表里，收到的消息标为已读
 */
class MessageListPanelEx(
    private val container: Container,
    private val rootView: View,
    private val recordOnly: Boolean,
    private val remote: Boolean
) {
    private lateinit var messageListView: RecyclerView
    /**
     * Receives items itself in initListView, which is why the methods below edit items and then
     * call notifyDataSetChanged.
     */
    lateinit var adapter: ChatMsgAdapter<IMMessage>
    private val items = ArrayList<IMMessage>()
    /**
     * Main-thread handler for delayed scrolls; onPause and onDestroy clear everything posted to
     * it.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    private val msgService = NIMClient.getService(MsgService::class.java)
    private val msgServiceObserve = NIMClient.getService(MsgServiceObserve::class.java)
    /**
     * Account followed by session type; attach and detach both use this key, so the observer pairs
     * stay matched.
     */
    private val sessionKey = "${container.account}${container.sessionType}"

    /**
     * True when the last completely visible row is at or below the adapter's last data row.
     */
    private val isLastMessageVisible: Boolean
        get() {
            val layoutManager = messageListView.layoutManager as LinearLayoutManager
            return layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.bottomDataPosition
        }

    /**
     * Runs after the property initializers above, so items, msgService and the handler exist when
     * loadFirst fires; observers are attached only after the list is built, because they call
     * onMessageStatusChange.
     */
    init {
        initListView()
        registerObservers(true)
    }

    private fun initListView() {
        messageListView = rootView.findViewById(R.id.messageListView)!!
        messageListView.layoutManager = LinearLayoutManager(container.activity)
        messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Entering the dragging or settling state asks the host to collapse the input
                // panel; returning to idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    container.proxy.shouldCollapseInputPanel()
                }
            }
        })
        adapter = ChatMsgAdapter(messageListView, items, container)
        adapter.setFetchMoreView(MsgListFetchLoadMoreView())
        adapter.setLoadMoreView(MsgListFetchLoadMoreView())
        adapter.eventListener = MsgItemEventListener()
        val loader = MessageLoader()
        adapter.setOnFetchMoreListener(loader)
        messageListView.adapter = adapter
        // Comes last because the loader's callback writes into adapter, so the adapter must
        // already be configured and attached.
        loader.loadFirst()
    }

    fun onIncomingMessage(messages: List<IMMessage>) {
        // Read before any rows are added, so the list scrolls to the bottom afterwards only if the
        // user was already at the last message.
        val needScrollToBottom = isLastMessageVisible
        val added = ArrayList<IMMessage>()
        for (message in messages) {
            // Messages of other conversations are skipped; both account and session type must
            // match.
            if (message.sessionId != container.account || message.sessionType != container.sessionType) continue
            val index = items.indexOf(message)
            // A message already in the list by equals replaces its row and does not count as new.
            if (index >= 0) {
                items[index] = message
            } else {
                items.add(message)
                added.add(message)
            }
        }
        // Only replacements happened: rows refresh, but there are no time labels, receipts or
        // scrolling.
        if (added.isEmpty()) {
            adapter.notifyDataSetChanged()
            return
        }
        // Time labels are worked out only for the newly appended messages.
        adapter.updateShowTimeItem(added, false, true)
        adapter.notifyDataSetChanged()
        sendReadReceipt(added)
        if (needScrollToBottom) doScrollToBottom()
    }

    fun onMsgSend(message: IMMessage) {
        // A message already listed is not added twice, but the list still refreshes and always
        // jumps to the bottom, wherever the user was.
        if (!items.contains(message)) {
            items.add(message)
            adapter.updateShowTimeItem(listOf(message), false, true)
        }
        adapter.notifyDataSetChanged()
        doScrollToBottom()
    }

    fun onMessageStatusChange(message: IMMessage) {
        val index = indexOfMessage(message)
        // Messages not in the list are ignored, so status events for history that is not loaded
        // change nothing.
        if (index >= 0) {
            items[index] = message
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Looks up by equals first and then by isTheSame, so an updated copy that is not equal to the
     * stored object still finds its row; returns -1 when neither matches.
     */
    private fun indexOfMessage(message: IMMessage): Int {
        val index = items.indexOf(message)
        return if (index >= 0) index else items.indexOfFirst { it.isTheSame(message) }
    }

    /**
     * 把收到的未读消息告诉服务器已读
     */
    private fun sendReadReceipt(messages: List<IMMessage>) {
        if (recordOnly) return
        // Keeps only incoming unread messages with a non-null kid; for example, of 3 new rows
        // where one is outgoing and one is already read, 1 is sent.
        val unread = messages.filter {
            it.msgDirectionEnum == MsgDirectionEnum.In && it.geMsgStateEnum() == MsgStateEnum.unread && it.kid != null
        }
        msgService.setReadIMMssage(unread, object : RequestCallbackWrapper<Boolean>() {
            override fun onResult(code: Int, result: Boolean?, exception: Throwable?) {}
        })
    }

    fun scrollToBottom() {
        // Scrolls 200 ms later on the main thread; onPause or onDestroy cancel the scroll if it
        // has not run yet.
        uiHandler.postDelayed({ doScrollToBottom() }, 200)
    }

    private fun doScrollToBottom() {
        messageListView.scrollToPosition(adapter.bottomDataPosition)
    }

    fun onPause() {
        // A null token removes every pending callback and message of uiHandler.
        uiHandler.removeCallbacksAndMessages(null)
    }

    fun onDestroy() {
        uiHandler.removeCallbacksAndMessages(null)
        registerObservers(false)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun registerObservers(register: Boolean) {
        if (register) {
            msgServiceObserve.attachRevokeMsgNotificationObserve(sessionKey, object : Observer<RevokeMsgNotification> {
                override fun onEvent(notification: RevokeMsgNotification) {
                    // A notification without a message is ignored; otherwise the stored row is
                    // swapped for the copy carried by the notification.
                    notification.message?.let { onMessageStatusChange(it) }
                }
            })
            msgServiceObserve.attachMessageRedObserve(sessionKey, object : Observer<List<IMMessage>> {
                override fun onEvent(messages: List<IMMessage>) {
                    // Each reported message replaces its row if it is present.
                    messages.forEach { onMessageStatusChange(it) }
                }
            })
        } else {
            msgServiceObserve.dettachRevokeMsgNotificationObserve(sessionKey)
            msgServiceObserve.dettachMessageRedObserve(sessionKey)
        }
    }

    private inner class MessageLoader : BaseFetchLoadAdapter.RequestFetchMoreListener {
        /**
         * Set while a query is in flight; onFetchMoreRequested ignores pull-downs until the
         * callback clears it.
         */
        private var fetching = false
        /**
         * Makes the first completed load, and only that one, scroll to the bottom.
         */
        private var firstLoad = true
        /**
         * Starts on server history when the panel is remote; a local panel flips to true once a
         * local page comes back short, and it never flips back.
         */
        private var fromServer = remote

        private val callback = object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(messages: List<IMMessage>?) {
                // Cleared before onMessageLoaded, because that method may chain another fetch
                // through onFetchMoreRequested, which would otherwise return at once.
                fetching = false
                onMessageLoaded(messages ?: ArrayList())
            }

            override fun onFailed(code: Int, exception: Throwable?) {
                fetching = false
                // A failure is handled as an empty page: on the server side it ends paging, and on
                // the local side it switches to server history.
                onMessageLoaded(ArrayList())
            }
        }

        /**
         * Built from the container's account, types and session, and used as the query anchor when
         * no real message is at hand.
         */
        private fun emptyAnchor(): IMMessage =
            MessageBuilder.create(container.account, container.toType, container.sessionType, container.fromType)
                .createEmptyMessage(0).build()

        fun loadFirst() {
            fetching = true
            if (remote) {
                msgService.queryMessageListFromServer(emptyAnchor(), LOAD_COUNT, callback)
            } else {
                msgService.firstQueryMessageList(emptyAnchor(), container.account, container.sessionType, callback)
            }
        }

        override fun onFetchMoreRequested() {
            if (fetching) return
            fetching = true
            // Pages older than the first row of the list; an empty list uses the placeholder
            // anchor instead.
            val anchor = if (items.isEmpty()) emptyAnchor() else items[0]
            if (fromServer) {
                msgService.queryMessageListFromServer(anchor, LOAD_COUNT, callback)
            } else {
                msgService.queryMessageList(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true, callback)
            }
        }

        /**
         * 历史消息按时间从旧到新排列，插到列表前面；本地不够时(会话同步只存了最后一条)接着取服务器历史，收到的未读都标为已读
         */
        private fun onMessageLoaded(messages: List<IMMessage>) {
            // Drops messages already listed and sorts the rest oldest first; for example, 20
            // returned with 2 already shown leaves 18.
            val older = messages.filter { !items.contains(it) }.sortedBy { it.timestamp }
            // Time labels are recomputed over the whole sequence the list will have, with the new
            // rows first.
            adapter.updateShowTimeItem(older + items, true, true)
            // With 18 < 20 from a local query, the loader switches to server history, hands the 18
            // to the adapter and fetches again at once; a short page from the server ends paging
            // instead, and a full page of 20 leaves paging open.
            if (older.size < LOAD_COUNT && !fromServer) {
                fromServer = true
                adapter.fetchMoreComplete(older)
                // fetching is already false at this point, so this chained request goes through.
                onFetchMoreRequested()
            } else if (older.size < LOAD_COUNT) {
                adapter.fetchMoreEnd(older, true)
            } else {
                adapter.fetchMoreComplete(older)
            }
            if (firstLoad) {
                firstLoad = false
                doScrollToBottom()
            }
            sendReadReceipt(older)
        }
    }

    private inner class MsgItemEventListener : ChatMsgAdapter.ViewHolderEventListener {

        override fun onFailedBtnClick(resendMessage: IMMessage) {
            // The row shows the sending state before the retry starts.
            resendMessage.setStatus(MsgStatusEnum.sending)
            onMessageStatusChange(resendMessage)
            msgService.retrySendIMMessage(resendMessage, object : RequestCallbackWrapper<IMMessage>() {
                override fun onResult(code: Int, result: IMMessage?, exception: Throwable?) {
                    // Result code 500 marks the message failed; the returned message, or the
                    // original when none comes back, replaces the row.
                    if (code == 500) resendMessage.setStatus(MsgStatusEnum.fail)
                    onMessageStatusChange(result ?: resendMessage)
                }
            })
        }

        /**
         * 长按：删除；自己发送成功的消息还可以撤回
         */
        override fun onViewHolderLongClick(clickView: View, viewHolderView: View, item: IMMessage): Boolean {
            // Record-only lists show no menu and do not consume the long press.
            if (recordOnly) return false
            // Revoke is offered only for the user's own messages that were sent successfully and
            // are not yet revoked.
            val canRevoke = item.msgDirectionEnum == MsgDirectionEnum.Out &&
                item.geMsgStatusEnum() == MsgStatusEnum.success && item.geMsgStateEnum() != MsgStateEnum.revoke
            val options = if (canRevoke) arrayOf("删除", "撤回") else arrayOf("删除")
            AlertDialog.Builder(container.activity)
                .setItems(options) { _, which ->
                    if (which == 0) {
                        // Index 0 is always delete; it removes the message through the service and
                        // drops its row from the adapter at once.
                        msgService.deleteIMMessage(item)
                        adapter.deleteItem(item)
                    } else {
                        // Index 1 exists only when revoke was offered.
                        msgService.revokeIMMessage(item, object : RequestCallbackWrapper<IMMessage>() {
                            override fun onResult(code: Int, result: IMMessage?, exception: Throwable?) {
                                // The row updates only when the service returns a message.
                                if (result != null) onMessageStatusChange(result)
                            }
                        })
                    }
                }
                .show()
            return true
        }
    }

    companion object {
        /**
         * Page size for history queries, and also the threshold below which a page counts as
         * short.
         */
        private const val LOAD_COUNT = 20
    }
}
