/*
 * Shows a customer service conversation in a RecyclerView backed by a LinkedList of at most
 * MESSAGE_CAPACITY messages. The constructor builds the list view, adapter and MessageLoader, then
 * a main-thread Handler. Incoming and sent messages are appended through saveMessage, followed by
 * an adapter refresh and a scroll to the bottom. Pages of history arrive in
 * MessageLoader.onMessageLoaded, are reversed and passed to the adapter's fetch-more API, and each
 * page raises fetchMoreCount, which gates scrollToTop. Any scroll that leaves the idle state asks
 * the container's proxy to collapse the input panel. onDestroy and onBackPressed cancel scrolls
 * still waiting on the Handler.
 */
package com.valdaren.module_customer_server

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.viewholder.ChatRoomMsgViewHolderBase
import com.valdaren.module_customer_server.adapter.CustomerServerMsgAdapter
import com.valdaren.module_customer_server.model.ChatMessageModel
import com.valdaren.module_customer_server.model.MessageDirection

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList

import ydk.ui.recyclerview.adapter.BaseFetchLoadAdapter
import ydk.ui.recyclerview.listener.OnItemClickListener
import ydk.ui.recyclerview.loadmore.MsgListFetchLoadMoreView

class CustomerServerMsgListPanel(private val container: PanelContainer, private val rootView: View) {
    //消息列表
    private lateinit var messageListView: RecyclerView
    //列表adapter
    private lateinit var adapter: CustomerServerMsgAdapter
    //消息队列
    private lateinit var items: LinkedList<ChatMessageModel>
    //加载历史消息的次数
    private var fetchMoreCount: Int = 0
    /**
     * UI线程Handler
     */
    lateinit private var uiHandler: Handler

    /**
     * True when the last fully visible row is at or past adapter.bottomDataPosition. For example,
     * with bottomDataPosition 20 and row 20 fully on screen, the result is true.
     */
    private val isLastMessageVisible: Boolean
        get() {
            val layoutManager = messageListView.layoutManager as LinearLayoutManager
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

            return lastVisiblePosition >= adapter.bottomDataPosition
        }

    /**
     * Resets the history counter and drops pending delayed scrolls, so no posted runnable touches
     * the list after teardown.
     */
    fun onDestroy() {
        fetchMoreCount = 0

        uiHandler.removeCallbacksAndMessages(null)

        //清空注册
        registerObservers(false)
    }

    fun onResume() {}

    fun onPause() {}

    /**
     * Cancels pending scrolls and returns false, reporting the back press as not consumed.
     */
    fun onBackPressed(): Boolean {
        uiHandler.removeCallbacksAndMessages(null)

        return false
    }

    private fun init() {
        initListView()
        // Uses the main looper, so the runnables posted by scrollToBottom and scrollToTop run on
        // the UI thread.
        uiHandler = Handler(NimUIKit.getContext().getMainLooper())

        registerObservers(true)
    }

    private fun initListView() {
        messageListView = rootView.findViewById(R.id.messageListView)

        messageListView.layoutManager = LinearLayoutManager(container.activity)
        messageListView.requestDisallowInterceptTouchEvent(true)
        messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Both dragging and settling count, so the request repeats on every non-idle state
                // change.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    container.proxy.shouldCollapseInputPanel()
                }
            }
        })
        messageListView.setOverScrollMode(View.OVER_SCROLL_NEVER)

        // This list is handed to the adapter below; saveMessage changes it, and its callers then
        // call notifyDataSetChanged.
        items = LinkedList<ChatMessageModel>()


        adapter = CustomerServerMsgAdapter(messageListView, items)
        adapter.closeLoadAnimation()
        adapter.setFetchMoreView(MsgListFetchLoadMoreView())
        adapter.setLoadMoreView(MsgListFetchLoadMoreView())

        adapter.eventListener = MsgItemEventListener()
        adapter.setOnFetchMoreListener(MessageLoader())

        messageListView.setAdapter(adapter)
        messageListView.addOnItemTouchListener(listener)
    }

    fun onIncomingMessage(messages: ChatMessageModel) {
        // Read before the new message is added, because afterwards the new last row would not yet
        // be visible and the check would fail.
        val needScrollToBottom = isLastMessageVisible

        val showTimes = ArrayList<ChatMessageModel>(10)
        saveMessage(messages)
        showTimes.add(messages)
        adapter.notifyDataSetChanged()
        adapter.updateShowTimeItem(showTimes, false, true)

        if (needScrollToBottom) {
            doScrollToBottom()
        }
    }

    /**
     * Unlike onIncomingMessage, this scrolls to the bottom whatever the current scroll position.
     */
    fun onMsgSend(message: ChatMessageModel) {
        saveMessage(message)
        adapter.notifyDataSetChanged()
        doScrollToBottom()
    }

    fun saveMessage(message: ChatMessageModel?) {
        if (message == null) {
            return
        }
        // Appends go to the tail, so poll drops the oldest message. At 500 items, poll leaves 499
        // and add brings the count back to 500. A null message is ignored.
        if (items.size >= MESSAGE_CAPACITY) {
            items.poll()
        }
        items.add(message)
    }

    /**
     * 获取聊天室观察者服务，暂不注册任何观察者
     */
    private fun registerObservers(register: Boolean) {
        val service = NIMClient.getService(ChatRoomServiceObserver::class.java)
    }
    /**
     * 消息状态变化观察者
     */
    private val messageStatusObserver = object : Observer<ChatMessageModel> {
        override fun onEvent(message: ChatMessageModel) {
            onMessageStatusChange(message)
        }
    }
    /**
     * Looks the message up by uuid and refreshes only when the index falls inside the list.
     */
    private fun onMessageStatusChange(message: ChatMessageModel) {
        val index = getItemIndex(message.uuid)
        if (index >= 0 && index < items.size) {
            refreshViewHolderByIndex(index)
        }
    }
    /**
     * 消息附件上传/下载进度观察者
     */
    private val attachmentProgressObserver = object : Observer<AttachmentProgress> {
        override fun onEvent(progress: AttachmentProgress) {
            onAttachmentProgressChange(progress)
        }
    }

    private fun onAttachmentProgressChange(progress: AttachmentProgress) {
        val uuid = progress.uuid
        val index = getItemIndex(uuid)
        if (index >= 0 && index < items.size) {
            // The ratio is transferred over total as doubles, e.g. 512 of 2048 gives 0.25. A zero
            // total yields NaN or Infinity instead of throwing.
            val percent = progress.transferred.toDouble() / progress.total.toDouble()
        }
    }

    fun isMyMessage(message: ChatMessageModel): Boolean {
        return message.messageSenderType == MessageDirection.IN.getType()
    }

    private fun refreshViewHolderByIndex(index: Int) {
    }

    /**
     * Linear scan over at most MESSAGE_CAPACITY items, matching component1() of each item against
     * uuid. TextUtils.equals treats two nulls as equal. Returns -1 when nothing matches.
     */
    private fun getItemIndex(uuid: String): Int {
        for (i in items.indices) {
            val message = items[i]
            if (TextUtils.equals(message.component1(), uuid)) {
                return i
            }
        }

        return -1
    }

    private fun setEarPhoneMode(earPhoneModeEnable: Boolean, update: Boolean) {
        // The preference is written only when update is true.
        if (update) {
            UserPreferences.setEarPhoneModeEnable(earPhoneModeEnable)
        }
    }

    fun scrollToBottom() {
        // Delayed by 200 ms on uiHandler, so the posted runnable is removed by onDestroy or
        // onBackPressed if they run first.
        uiHandler.postDelayed(object : Runnable {
            override fun run() {
                doScrollToBottom()
            }
        }, 200)
    }

    /**
     * 尝试滚动至列表顶端
     */
    fun scrollToTop() {
        // 加载次数不足5次时不滚动
        if (fetchMoreCount < 5) {
            return
        }

        uiHandler.postDelayed(object : Runnable {
            override fun run() {
                doScrollToTop()
            }
        }, 200)
    }

    private fun doScrollToBottom() {
        // Targets the adapter's bottomDataPosition rather than an index into items, so the
        // position follows the adapter's own row layout.
        messageListView.scrollToPosition(adapter.bottomDataPosition)

    }

    private fun doScrollToTop() {
        messageListView.scrollToPosition(0)
    }

    //消息加载器
    inner class MessageLoader : BaseFetchLoadAdapter.RequestLoadMoreListener, BaseFetchLoadAdapter.RequestFetchMoreListener {
        /**
         * Set in loadFromLocal and cleared only by the callback, so repeated fetch requests are
         * dropped while one is outstanding.
         */
        var fetching: Boolean = false
        private var firstLoad = true
        private val callback = object : RequestCallbackWrapper<List<ChatMessageModel>>() {
            override fun onResult(code: Int, messages: List<ChatMessageModel>?, exception: Throwable?) {
                if (code == ResponseCode.RES_SUCCESS.toInt() && messages != null) {
                    onMessageLoaded(messages)
                }
                // Cleared on both success and failure, so a failed load does not block later
                // fetches.
                fetching = false
            }
        }
        private val anchor: IMMessage? = null

        /**
         * Runs when initListView creates the loader, so a first load is requested during panel
         * construction.
         */
        init {
            loadFromLocal()
        }

        private fun loadFromLocal() {

            if (fetching) {
                return
            }

            fetching = true
        }

        /**
         * 处理加载到的历史消息
         */
        fun onMessageLoaded(messages: List<ChatMessageModel>) {
            // Each page counts once here, and scrollToTop needs at least 5 loads.
            fetchMoreCount++//每加载一次数量加一


            val count = messages.size

            // 反转message
            Collections.reverse(messages)

            // 加入“时间”item
            adapter.updateShowTimeItem(messages, true, true)

            // A page under 10 messages signals the end of history. For example, 7 messages go to
            // fetchMoreEnd and 10 go to fetchMoreComplete.
            if (count < 10) {
                adapter.fetchMoreEnd(messages, true)
            } else {
                adapter.fetchMoreComplete(messages)
            }

            //第一次打开滑动到最底下
            if (firstLoad) {
                doScrollToBottom()

                firstLoad = false
            }
        }

        /**
         * Bottom load-more requests are ignored; history comes only through onFetchMoreRequested.
         */
        override fun onLoadMoreRequested() {}

        /**
         * Goes through loadFromLocal, which returns at once while a fetch is still marked in
         * progress.
         */
        override fun onFetchMoreRequested() {
            loadFromLocal()
        }

        private fun anchor(): ChatMessageModel? {
            return null
        }

    }
    private inner class MsgItemEventListener : CustomerServerMsgAdapter.ViewHolderEventListener {
        /**
         * Returning true marks the long click as handled.
         */
        override fun onViewHolderLongClick(clickView: View, viewHolderView: View, item: ChatMessageModel): Boolean {

            return true
        }

        override fun onFailedBtnClick(resendMessage: ChatMessageModel) {

        }

        private fun showReDownloadConfirmDlg(message: ChatMessageModel) {

        }

        private fun resendMessage(message: ChatMessageModel) {

        }

        override fun onFooterClick(holderBase: ChatRoomMsgViewHolderBase, message: ChatMessageModel) {

        }

    }

    /**
     * Attached as an item touch listener in initListView, so it must be initialized before that
     * method runs.
     */
    private val listener = object : OnItemClickListener<CustomerServerMsgAdapter>() {
        override fun onItemClick(adapter: CustomerServerMsgAdapter, view: View, position: Int) {

        }

        override fun onItemChildClick(adapter: CustomerServerMsgAdapter?, view: View?, position: Int) {

        }

        override fun onItemLongClick(adapter: CustomerServerMsgAdapter?, view: View?, position: Int) {

        }

        override fun onItemChildLongClick(adapter: CustomerServerMsgAdapter?, view: View?, position: Int) {

        }

    }

    /**
     * Kotlin runs initializers in declaration order, and this block follows listener. Moving it
     * above listener would hand addOnItemTouchListener a null.
     */
    init {
        init()
    }

    companion object {
        /**
         * Shared by every panel instance through the companion object; it caps the size of items
         * in saveMessage.
         */
        private var MESSAGE_CAPACITY = 500
    }

}
