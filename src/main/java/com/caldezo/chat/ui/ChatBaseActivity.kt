/*
 * Shows one chat conversation. On create it loads a page of locally stored messages, then asks the
 * server for messages newer than the newest local one, and keeps both in the mMessages list given
 * to the adapter. ChatMessageLoader owns the initial load and fetch-more paging, and it switches
 * from the local store to the server once local rows run out. A push-signal observer starts a
 * query for new messages, which are deduplicated against the list and appended. mMessageParams is
 * a single map reused by every server query, so each path rewrites versionKid before sending.
 */
package com.caldezo.chat.ui

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jiguang.plugins.push.ChatMessageSignalObservable

import com.google.gson.Gson
import com.caldezo.chat.ChatContainer
import com.caldezo.chat.ChatProxy
import com.caldezo.chat.R
import com.caldezo.chat.adapter.ChatMsgAdapter
import com.caldezo.chat.common.ChatCache
import com.caldezo.chat.common.ChatMessageBuilder
import com.caldezo.chat.common.debugLog
import com.caldezo.chat.input.BaseChatAction
import com.caldezo.chat.input.ChatInputPanel
import com.caldezo.chat.input.PickImageAction
import com.caldezo.chat.model.ChatMessageModel
import com.caldezo.chat.model.MessageService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

import ydk.core.permissions.RxPermissions
import ydk.ui.recyclerview.adapter.BaseFetchLoadAdapter
import ydk.ui.recyclerview.loadmore.MsgListFetchLoadMoreView

open class ChatBaseActivity : AppCompatActivity(), ChatProxy {
    /**
     * Handed to the adapter at construction. The code edits it directly, then calls
     * notifyDataSetChanged or the adapter's load callbacks. It holds ChatMessageModel instances,
     * which are treated as IMMessage.
     */
    protected var mMessages: ArrayList<IMMessage> = ArrayList()
    protected lateinit var mViewStub: ViewStub
    protected lateinit var mTitle: TextView
    protected lateinit var mChatMessageInputPanel: ChatInputPanel
    /**
     * Request parameters shared by the initial sync, the signal-driven queries and server paging.
     * kid and pageSize are fixed in onCreate, and versionKid is rewritten for each request.
     */
    private val mMessageParams: HashMap<String, Any> = HashMap<String, Any>()
    private val mNewMessageParams: HashMap<String, Any> = HashMap<String, Any>()
    private lateinit var mMsgAdapter: ChatMsgAdapter<IMMessage>
    private lateinit var mMessageLoader: ChatMessageLoader

    open var mMessageService: MessageService? = null
    /**
     * Stays true until the first successful server response of the initial load. While it is true,
     * distinct removes duplicates even when not asked to.
     */
    var mIsFirstLoad = true
    /**
     * Page size for local and server queries, and the threshold for deciding that a page was the
     * last. Changing it after onCreate does not update the pageSize already stored in
     * mMessageParams.
     */
    var mPageSize = 15
    private lateinit var mMsgRecyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_base)
        mViewStub = findViewById<ViewStub>(R.id.base_chat_vs)
        mTitle = findViewById<TextView>(R.id.chat_tv_title)
        // initView runs before initRecyclerView, so a subclass that sets mMessageService there has
        // it ready when the loader starts. With a null service every ?. call is skipped and
        // nothing loads.
        initView()
        findViewById<ImageView>(R.id.chat_iv_back).setOnClickListener { finish() }


        // These entries must be in place before initRecyclerView, because its loader starts
        // loading at construction and later sends mMessageParams.
        mMessageParams["kid"] = ChatCache.kid
        mMessageParams["pageSize"] = mPageSize
        mNewMessageParams["kid"] = ChatCache.kid
        mNewMessageParams["pageSize"] = 5

        initRecyclerView()


        //系统权限请求
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO).subscribe {

        }
        val chatContainer = ChatContainer(this, "", this)
        mChatMessageInputPanel = ChatInputPanel(
            chatContainer, findViewById<LinearLayout>(R.id.chat_message_bottom_layout), getActionList()
        )


        //注册
        initReceiveMessageObserver()


    }

    /**
     * This queries up to 5 local messages and uses the newest one as the version anchor. With no
     * local rows the anchor is null, and queryNewMessage sends versionKid 0.
     */
    private val mObserver = object : ChatMessageSignalObservable.MessageSignalObserver {
        override fun onReceiveMessage() {
            debugLog(msg = "onReceiveSignal")
            var messageModel: ChatMessageModel? = null
            mMessageService?.queryHistoryMessageFromLocal(ChatCache.kid,
                ChatCache.type,
                null,
                1,
                5,
                false,
                {
                    // The query result is the lambda receiver here. An empty result leaves
                    // messageModel null.
                    if (this.isNotEmpty()) {
                        messageModel = this.first()
                    }
                    queryNewMessage(messageModel)
                }, {})
        }

    }


    
    private fun initRecyclerView() {
        mMsgRecyclerView = findViewById<RecyclerView>(R.id.messageListView)
        mMsgRecyclerView.layoutManager = LinearLayoutManager(this)
        mMsgRecyclerView.requestDisallowInterceptTouchEvent(true)
        mMsgRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling collapses the input panel; returning to idle does not.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    shouldCollapseInputPanel()
                }
            }

        })
        mMsgRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // The loader begins its local load inside its constructor, before the adapter exists. Its
        // callbacks use mMsgAdapter, which is assigned on the next line.
        mMessageLoader = ChatMessageLoader(null)
        mMsgAdapter = ChatMsgAdapter<IMMessage>(mMsgRecyclerView, mMessages)
        mMsgAdapter.setFetchMoreView(MsgListFetchLoadMoreView())
        mMsgAdapter.setLoadMoreView(MsgListFetchLoadMoreView())
        // Only fetch-more, the request for older rows, is wired to the loader. Its
        // onLoadMoreRequested only logs.
        mMsgAdapter.setOnFetchMoreListener(mMessageLoader)
        mMsgRecyclerView.adapter = mMsgAdapter
    }

    protected open fun getActionList(): List<BaseChatAction> {
        val actions = ArrayList<BaseChatAction>()
        actions.add(PickImageAction())
        return actions
    }

    protected open fun initView() {
    }

    /**
     * Returns true as soon as the send is started. The message appears in the list only from the
     * success callback, and the failure callback does nothing.
     */
    override fun sendMessage(msg: IMMessage): Boolean {
        val chatMessageModel = ChatMessageBuilder.transformMessage(msg)
        debugLog(msg = Gson().toJson(chatMessageModel))
        mMessageService?.sendMessage(chatMessageModel, { Id ->
            debugLog(msg = "sendMessage:Id:$Id")
            onMsgSend(msg)
        }, { })
        return true
    }

    /**
     * Computes the time header for the single new message, then appends it and scrolls down.
     */
    protected fun onMsgSend(msg: IMMessage) {
        var list = ArrayList<IMMessage>(1)
        list.add(msg)
        mMsgAdapter.updateShowTimeItem(list, false, true)
        mMsgAdapter.appendData(msg)

        doScrollToBottom()
    }

    override fun onInputPanelExpand() {
        this.doScrollToBottom()
    }


    fun doScrollToBottom() {
        // Posts the scroll 200 ms later on the current thread's looper. bottomDataPosition is read
        // at that moment, so rows added in between are included.
        Handler().postDelayed({
            mMsgRecyclerView.scrollToPosition(mMsgAdapter.bottomDataPosition)
        }, 200);
    }

    override fun shouldCollapseInputPanel() {
        mChatMessageInputPanel.collapse(false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mChatMessageInputPanel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        mChatMessageInputPanel.onPause()
    }

    override fun onResume() {
        super.onResume()
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
    }

    override fun onDestroy() {
        super.onDestroy()
        mChatMessageInputPanel.onDestroy()

        //反注册
        ChatMessageSignalObservable.getInstance().unregisterObserver(mObserver)
    }


    override fun onBackPressed() {
        // Back leaves the screen only when collapse(true) returns false.
        if (!mChatMessageInputPanel.collapse(true)) {
            super.onBackPressed()
        }
    }

    private fun initReceiveMessageObserver() {
        ChatMessageSignalObservable.getInstance().registerObserver(mObserver)
    }

    /**
     * Sets versionKid to the given model's kid, or 0 when it is null, then asks the server for
     * newer messages. Non-empty results go to onIncomingMessage. For example, an anchor with kid
     * 120 sends versionKid 120.
     */
    fun queryNewMessage(messageModel: ChatMessageModel?) {
        if (messageModel != null) {
            mMessageParams["versionKid"] = messageModel.kid
        } else {
            mMessageParams["versionKid"] = 0
        }
        mNewMessageParams["versionKid"] = 0
        debugLog(msg = "onReceiveSignal:newest:Id:${messageModel?.kid ?: -1}")
        mMessageService?.queryNewMessages(mMessageParams, { result ->
            var entities: List<ChatMessageModel>? = result?.entities
            if (!entities.isNullOrEmpty()) {
                onIncomingMessage(entities!!)
            }
            debugLog(msg = "incoming success ${entities?.size ?: 0}")
        }, {
            debugLog(msg = "incoming failed")
        })
    }

    private fun onIncomingMessage(messages: List<ChatMessageModel>) {
        // 倒序后再追加到列表
        var reversedMessages = messages.reversed()
        // Passing true forces removal. For each incoming message, the first existing entry that
        // isTheSame matches is dropped, so a re-delivered message ends up once, at its new place
        // near the bottom.
        mMessageLoader.distinct(reversedMessages, true)
        mMsgAdapter.updateShowTimeItem(reversedMessages, false, true)
        mMessages.addAll(reversedMessages)
        mMsgAdapter.notifyDataSetChanged()
        doScrollToBottom()
    }

    /**
     * Compares the last fully visible row with the adapter's bottom data position. With no fully
     * visible row the position is -1, which gives false unless bottomDataPosition is negative.
     */
    private fun isLastMessageVisible(): Boolean {
        val layoutManager = mMsgRecyclerView.getLayoutManager() as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        return lastVisibleItemPosition >= mMsgAdapter.bottomDataPosition
    }


    inner class ChatMessageLoader : BaseFetchLoadAdapter.RequestLoadMoreListener,
        BaseFetchLoadAdapter.RequestFetchMoreListener {
        private lateinit var direction: QueryDirectionEnum

        //区分当前是数据库加载数据还是服务器给数据
        var isLocalDataEmpty = true
        /**
         * Becomes true when a page comes back shorter than mPageSize. It only decides between the
         * End and Complete calls on the adapter.
         */
        private var isNoMoreMessges: Boolean = false;
        var anchor: ChatMessageModel? = null

        constructor(anchor: ChatMessageModel?) {
            this.anchor = anchor
            debugLog(msg = "kid:${ChatCache.kid}")
            loadMessage()
        }

        private fun loadMessage() {
            debugLog(msg = "load_msg")
            // Empties the list before reloading, so a reload never stacks on old rows.
            mMessages.clear()
            this.direction = QueryDirectionEnum.QUERY_OLD
            mMessageService?.queryHistoryMessageFromLocal(ChatCache.kid, ChatCache.type, null, 1, mPageSize, false, {
                handleInitDatas(this)
            }, {})
        }

        /**
         * Reverses the local page and makes its last row's kid the versionKid, so the server is
         * asked for messages after that row. For example, local kids [30, 29, …, 16] become [16 …
         * 30] and versionKid becomes 30. Those 15 rows equal mPageSize 15, so paging stays open.
         */
        fun handleInitDatas(list: List<ChatMessageModel>?) {
            //本地消息为空
            if (list.isNullOrEmpty()) {
                mMessageParams["versionKid"] = 0
                isLocalDataEmpty = true
            } else {
                isLocalDataEmpty = false
                this.isNoMoreMessges = list.size < mPageSize
                var orderedMessages = list.reversed()
                mMessages.addAll(orderedMessages)
                mMsgAdapter.updateShowTimeItem(orderedMessages, true, true)
                mMessageParams["versionKid"] = orderedMessages.last().kid

            }
            debugLog(msg = "load_msg_from_server")

            mMessageService?.queryNewMessages(mMessageParams, { entity ->
                if (entity != null) {
                    debugLog(msg = "load_msg_from_server success")
                    var count = entity.count ?: 0
                    // Applies when the server reports more than one page of new messages while
                    // local rows are shown. The list and the local store are both cleared, and
                    // paging falls back to the server only. For example, a count of 40 against a
                    // page size of 15 triggers this.
                    if (count > mPageSize && !isLocalDataEmpty) {
                        mMessages.clear()
                        mMessageService?.removeAllLocalMessages()
                        isLocalDataEmpty = true
                    }
                    var entities = entity.entities
                    if (!entities.isNullOrEmpty()) {
                        onMessageLoaded(entities, false, true)
                    } else if (isLocalDataEmpty) {
                        onMessageLoaded(entities, true, true)
                    }
                    doScrollToBottom()
                }
                // Set even when entity is null, but not in the failure callback, so a failed first
                // sync keeps distinct in first-load mode.
                mIsFirstLoad = false
            }, {
                debugLog(msg = "load_msg_from_server failed")
            })
        }

        /**
         * For each model, removes the first entry in mMessages that isTheSame matches. This runs
         * only during the first load with a non-empty list, or when shouldDistinct is true, and
         * then returns mMessages; otherwise it returns a new empty list. The existing copy is the
         * one removed, so callers add the incoming models afterwards.
         */
        fun distinct(
            models: List<ChatMessageModel>,
            shouldDistinct: Boolean = false
        ): ArrayList<IMMessage> {
            //第一次加载且本地已有消息时，本地存储的可能是脏数据，需要剔除；要求去重时同样剔除
            if (mIsFirstLoad && mMessages.size > 0 || shouldDistinct) {
                for (message in models) {
                    val iterator = mMessages.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().isTheSame(message as IMMessage)) {
                            iterator.remove()
                            break
                        }
                    }

                }

                return mMessages

            } else {
                return ArrayList()
            }
        }

        /**
         * Loads messages older than the current first row. Once local rows are exhausted it asks
         * the server, keyed by that row's uuid; otherwise it reads the local store anchored on
         * that row. The list must not be empty, because first() throws on an empty list.
         */
        override fun onFetchMoreRequested() {
            var beforeMessage = mMessages.first()
            if (isLocalDataEmpty) {
                mMessageParams["versionKid"] =
                    beforeMessage.uuid

                debugLog(msg = "onFetchMoreRequested  fromServer ")
                mMessageService?.queryHistoryMessages(mMessageParams, {
                    onMessageLoaded(this.entities ?: emptyList(), true, true)
                }, {})

            } else {
                debugLog(msg = "onFetchMoreRequested   fromLocal")
                mMessageService?.queryHistoryMessageFromLocal(ChatCache.kid,
                    ChatCache.type,
                    beforeMessage as ChatMessageModel,
                    1,
                    mPageSize,
                    true,
                    {
                        onMessageLoaded(this, true, false)
                        // An empty local page switches to server mode and calls this method again,
                        // after onMessageLoaded has already reported an end to the adapter. The
                        // second call takes the server branch, so it does not loop.
                        if (this.isEmpty()) {
                            isLocalDataEmpty = true
                            onFetchMoreRequested()

                        }
                    }, {})
            }
        }

        override fun onLoadMoreRequested() {
            debugLog(msg = "onLoadMoreRequested")
        }

        /**
         * Server pages are reversed before use. messageTotals is the list as it will look with
         * dataList prepended (fetch-more) or appended, and it is used only to compute time
         * headers. dataList itself is passed to the fetchMore or loadMore call below.
         */
        fun onMessageLoaded(messages: List<ChatMessageModel>?, isFetchMore: Boolean, isFromServer: Boolean) {
            var dataList = messages ?: arrayListOf()
            // For example, 15 rows with mPageSize 15 keep paging open, while 9 rows, or a null or
            // empty list, end it.
            this.isNoMoreMessges = (dataList.size < mPageSize)

            if (dataList.isNotEmpty()) {
                if (isFromServer) dataList = dataList.reversed()
                // 需要去重，避免与本地数据重复
                distinct(dataList)
                val messageTotals = ArrayList<ChatMessageModel>()
                messageTotals.addAll(mMessages as List<ChatMessageModel>)
                if (isFetchMore) {
                    messageTotals.addAll(0, dataList)
                } else {
                    messageTotals.addAll(dataList)
                }
                mMsgAdapter.updateShowTimeItem(messageTotals, true, mIsFirstLoad)
            }
            if (isFetchMore) {
                if (isNoMoreMessges) {
                    mMsgAdapter.fetchMoreEnd(dataList, true)

                } else {
                    mMsgAdapter.fetchMoreComplete(dataList)
                }
            } else {
                if (isNoMoreMessges) {
                    mMsgAdapter.loadMoreEnd(dataList, true)
                } else {
                    mMsgAdapter.loadMoreComplete(dataList)
                }
            }
            debugLog(msg = "isFetchMore:${isFetchMore}  isNoMoreMessges:${isNoMoreMessges} ")

        }


    }
}
