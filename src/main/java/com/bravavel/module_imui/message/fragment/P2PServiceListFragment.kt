/*
 * Shows the "ServiceOrder" chats, newest first, in a RecyclerView that two message observers keep
 * refreshed. onCreateView inflates the layout, then onViewCreated calls initView, which builds the
 * adapter and registers both observers under the key "ChatFragment". Recent-contact events filter
 * the list they carry, while session-status sync events re-query the chat service. Both paths
 * apply the same filter and sort, then replace the adapter's data. onDestroy detaches observers by
 * that same key.
 */
package com.bravavel.module_imui.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.adapter.ServeListAdapter
import com.bravavel.module_imui.common.parseExtData
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMChat
import com.valdaren.im.engine.serve.IMChatService
import com.valdaren.im.engine.serve.MsgServiceObserve
import com.valdaren.im.engine.serve.Observer
import java.util.Collections
import java.util.Comparator

class P2PServiceListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = P2PServiceListFragment()
    }

    /**
     * Both services are resolved lazily on first access, which happens in initView or onDestroy.
     */
    private val iMChatService by lazy { NIMClient.getService(IMChatService::class.java) }
    private val msgServiceObserve by lazy { NIMClient.getService(MsgServiceObserve::class.java) }

    private lateinit var mRootView: View
    /**
     * Looked up on each access: mRootView only exists after onCreateView and changes when the view is recreated.
     */
    private val mRecyclerView get() = mRootView.findViewById<RecyclerView>(R.id.recycle_view)
    // Newest chats first
    private val sortComparator = Comparator<IMChat> { o1, o2 -> (o2?.timestamp ?: 0L).compareTo(o1?.timestamp
            ?: 0L) }
    /**
     * Assigned in initView before either observer is attached, so the callbacks always find it
     * initialized.
     */
    private lateinit var mChatListAdapter: ServeListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_p2p_service_list, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mChatListAdapter = ServeListAdapter("Nutritionist")
        with(mChatListAdapter) {
            // With this enabled, the inflated empty view appears whenever the filtered list has no
            // entries.
            isUseEmpty(true)
            setEmptyView(View.inflate(context, R.layout.chat_list_empty_view, null))
        }
        mRecyclerView!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView!!.adapter = mChatListAdapter

        // The key "ChatFragment" must match the one passed to the detach calls in onDestroy, or
        // this observer stays registered.
        msgServiceObserve.attachRecentContactObserve("ChatFragment", object : Observer<List<IMChat>> {
            override fun onEvent(list: List<IMChat>) {
                // Keep service-order chats, except those whose ext flag is "1" and whose session state is 4
                val insideList = list.filter {
                    "ServiceOrder" == it.sessionType && !("1" == (it.extJson ?: "{}").parseExtData()[2] && it.sessionState == 4)
                }
                // Sorts by descending timestamp, so timestamps 200 and 100 come out as 200 then
                // 100; a null timestamp counts as 0 and sorts last.
                Collections.sort(insideList, sortComparator)
                mChatListAdapter.setNewData(insideList)
            }
        })

        msgServiceObserve.attchSynchronizedSessionStatusObserve("ChatFragment", object : Observer<Boolean> {
            override fun onEvent(any: Boolean) {
                // This event delivers only a Boolean, so the chat list is fetched again from the
                // service by session type.
                val list = iMChatService.queryChatBySessionType("ServiceOrder")
                val insideList = list.filter {
                    "ServiceOrder" == it.sessionType && !("1" == (it.extJson ?: "{}").parseExtData()[2] && it.sessionState == 4)
                }
                Collections.sort(insideList, sortComparator)
                mChatListAdapter.setNewData(insideList)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here releases the callbacks that reference mChatListAdapter.
        msgServiceObserve.dettachRecentContactObserve("ChatFragment")
        msgServiceObserve.dettachSynchronizedSessionStatusObserve("ChatFragment")
        msgServiceObserve.dettachOnlineStatusObserve("ChatFragment")
    }
}
