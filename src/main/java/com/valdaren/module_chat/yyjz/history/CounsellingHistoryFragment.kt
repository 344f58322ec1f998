/*
 * Shows read-only counselling chat history in a RecyclerView, loading it page by page from the
 * presenter. initData reads the ids and session type from the arguments and seeds the request
 * params. initView builds the list with the input bar hidden, and loadData requests the first
 * page. A fetch-more gesture calls fetchMoreData, which adds the lastKid cursor to the same
 * params. Every page returns through showResponse, which reverses it, hands it to the adapter,
 * decides whether more pages exist and stores the next cursor.
 */
package com.valdaren.module_chat.yyjz.history

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.business.session.module.Container
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valdaren.module_chat.R
import com.valdaren.module_chat.model.none_chat.CounsellingHistoryModel
import com.valdaren.module_chat.model.none_chat.CounsellingHistoryModelWrap
import com.valdaren.module_chat.yyjz.CounsellingMsgAdapter
import com.valdaren.module_chat.yyjz.CounsellingServicePresenter
import com.valdaren.module_chat.yyjz.GET_CHAT_HISTORIES
import com.valdaren.module_chat.yyjz.ICounsellingView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_ui.utils.debugLogI

import kotlin.math.roundToLong

import ydk.ui.recyclerview.adapter.BaseFetchLoadAdapter
import ydk.ui.recyclerview.loadmore.MsgListFetchLoadMoreView

class CounsellingHistoryFragment : BaseFragment<ICounsellingView, CounsellingServicePresenter>(), ICounsellingView {
    //会话窗口的recyclerView控件
    private lateinit var messageListView: RecyclerView
    private lateinit var mBottomInputView: View
    //消息列表项的适配器
    private lateinit var adapter: CounsellingMsgAdapter<CounsellingHistoryModel>
    private var canFetchMore = false
    /**
     * The same map is reused by the first load and by every fetch, so once lastKid is added it
     * stays for all later requests.
     */
    private val params = hashMapOf<String, Any>()

    private val messages: MutableList<CounsellingHistoryModel> = mutableListOf()
    private var isFistLoad = true
    private lateinit var contactId: String
    private lateinit var sessionId: String
    private lateinit var sessionType: SessionTypeEnum
    private var lastKid = 0L

    override fun getLayoutRes() = R.layout.counselling_message_fragment

    override fun initData() {
        // Ids passed as doubles are rounded, so 1234.0 becomes "1234". A missing double reads as
        // 0, which becomes "0" and triggers the string fallback below.
        sessionId = arguments?.getDouble("sessionId", 0.0)?.roundToLong().toString()
        contactId = arguments?.getDouble("contactId", 0.0)?.roundToLong().toString()
        // ids may also be passed as strings
        if (sessionId == "0") {
            sessionId = arguments?.getString("sessionId") ?: ""
        }
        if (contactId == "0") {
            contactId = arguments?.getString("contactId") ?: ""
        }
        sessionType = arguments?.getSerializable("type") as? SessionTypeEnum
                ?: SessionTypeEnum.P2P
        // A pageSize of 20 matches the size >= 20 test in showResponse that decides whether
        // another page can be fetched.
        params["pageSize"] = 20
        params["recordId"] = contactId
    }

    override fun initView() {

        messageListView = mRootView.findViewById(R.id.messageListView)
        messageListView.layoutManager = LinearLayoutManager(mContext)
        messageListView.requestDisallowInterceptTouchEvent(true)
        messageListView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        mBottomInputView = mRootView.findViewById(R.id.counselling_message_bottom_layout)
        // The history is view-only, so the input bar from the shared layout stays hidden.
        mBottomInputView.visibility = View.GONE
        val container = Container(activity, sessionId, sessionType, null, true)

        adapter = CounsellingMsgAdapter(messageListView, messages, container)

        //先添加上拉加载更多视图，上拉刷新历史消息内容滑动问题
        adapter.fetchMoreView = MsgListFetchLoadMoreView()
        //再添加下拉加载更多视图，下拉加载更多内容
        adapter.loadMoreView = MsgListFetchLoadMoreView()
        messageListView.adapter = adapter

        adapter.setOnFetchMoreListener(object : BaseFetchLoadAdapter.RequestFetchMoreListener {
                    override fun onFetchMoreRequested() {
                        fetchMoreData()
                    }
                })
    }

    override fun loadData() {
        mPresenter.getChatHistories(params)
    }

    /**
     * 上拉加载服务器消息记录
     */
    private fun fetchMoreData() {
        params["lastKid"] = lastKid
        mPresenter.getChatHistories(params)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // GET_CHAT_HISTORIES is the only response code handled here; other responses are ignored.
        if (msg == GET_CHAT_HISTORIES && k is CounsellingHistoryModelWrap) {
            k.entities.apply {
                debugLogI("CHAT_HISTORY", "count:${k.count}  size:${size}")
                reverse()
                // A full page of 20 keeps fetching enabled and stores the kid of the first entry
                // after reversal as the next cursor. A page of 19 or fewer ends fetching.
                canFetchMore = size >= 20
                adapter.updateShowTimeItem(this, true, isFistLoad)
                if (canFetchMore) {
                    adapter.fetchMoreComplete(this)
                    lastKid = get(0).kid
                } else {
                    adapter.fetchMoreEnd(this, true)
                }
                // Only the first page scrolls to the bottom and can show the empty state. Later
                // pages leave the scroll position to the adapter.
                if (isFistLoad) {
                    messageListView.scrollToPosition(adapter.bottomDataPosition)
                    if (size == 0) showEmpty(0)
                }
                isFistLoad = false
            }
        }
    }

    override fun getThis(): ICounsellingView = this
}
