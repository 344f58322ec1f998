/*
 * Shows a paged list of completed services in a RecyclerView, fetched through listPage with a
 * fixed state of 1. initView sets up the adapter with an empty view and a load-more listener, then
 * requests page 1. loadData replaces the list on the first load and appends on later loads,
 * updating mCurrentPage and mCanLoadMore as it goes. An empty page, or one shorter than mPageSize,
 * ends further loading. Requests are held in mDisposables and cleared in onDestroyView, so their
 * callbacks stop once the view is gone.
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
import com.bravavel.module_imui.adapter.CompletedServeListAdapter
import com.valdaren.api.provider.ProvidePlatformImApiServer
import com.valdaren.network.http.transform.applySchedulers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class P2PServiceCompletedListFragment : Fragment() {
    private lateinit var mChatListAdapter: CompletedServeListAdapter
    private lateinit var mRootView: View
    /**
     * Gates the load-more listener; it turns false once a page comes back empty or short.
     */
    private var mCanLoadMore = true
    /**
     * The last page actually shown; load-more asks for the page after it.
     */
    private var mCurrentPage = 1
    /**
     * A response with fewer entities than this is taken as the last page.
     */
    private var mPageSize = 10
    private val mParams = HashMap<String, Any>()
    private val mDisposables = CompositeDisposable()

    /**
     * Looked up on each access, so it must first be read after onCreateView has assigned mRootView,
     * or the lateinit read throws; a recreated view gives the new list.
     */
    private val mRecyclerView: RecyclerView
        get() = mRootView.findViewById<RecyclerView>(R.id.recycle_view)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_p2p_service_list, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mChatListAdapter = CompletedServeListAdapter()
        mChatListAdapter.isUseEmpty(true)
        val emptyView = View.inflate(context, R.layout.chat_list_empty_view, null)
        mChatListAdapter.setEmptyView(emptyView)

        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = mChatListAdapter

        // The adapter calls this when the list scrolls to its end; it does nothing once
        // mCanLoadMore is false.
        mChatListAdapter.setOnLoadMoreListener({
            if (mCanLoadMore) {
                loadData("load_more")
            }
        }, mRecyclerView)

        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        loadData("first")
    }

    private fun loadData(type: String) {
        // A fresh map per call, so every request carries the fixed state filter and its page number.
        val requestData = HashMap<String, Any>()
        requestData["state"] = 1
        // "first" always asks for page 1. With mCurrentPage at 2, "load_more" asks for page 3.
        val page = if (type == "load_more") mCurrentPage + 1 else 1
        requestData["pageNo"] = page
        mDisposables.add(ProvidePlatformImApiServer.provideHealthBiuniqueServiceSServer().listPage(requestData)
                .compose(applySchedulers())
                .subscribe(Consumer {
                    val isEmpty = it.data.entities.isNullOrEmpty()
                    val entities = it.data.entities
                    when (type) {
                        "first" -> {
                            if (isEmpty) {
                                mCanLoadMore = false
                                mChatListAdapter.loadMoreEnd()
                            } else {
                                mChatListAdapter.setNewData(entities)
                                // With 7 entities the list shows them and loading ends; with 10 it
                                // allows another load-more.
                                if ((entities?.size ?: 0) < mPageSize) {
                                    mCanLoadMore = false
                                    mChatListAdapter.loadMoreEnd()
                                } else {
                                    // Reset here because the fragment outlives its view, so a flag
                                    // set to false for an earlier view would otherwise block
                                    // loading.
                                    mCanLoadMore = true
                                    mChatListAdapter.loadMoreComplete()
                                }
                            }
                        }
                        "load_more" -> {
                            if (isEmpty) {
                                mCanLoadMore = false
                                mChatListAdapter.loadMoreEnd()
                            } else {
                                // The load-more state is settled before the rows are added. The !!
                                // below cannot fail, because isEmpty was false.
                                if ((entities?.size ?: 0) < mPageSize) {
                                    mCanLoadMore = false
                                    mChatListAdapter.loadMoreEnd()
                                } else {
                                    mChatListAdapter.loadMoreComplete()
                                }
                                mChatListAdapter.addData(entities!!)
                                // Advanced only after a non-empty page arrives, so an empty or
                                // failed load leaves the page number unchanged.
                                mCurrentPage = page
                            }
                        }
                        else -> {
                        }
                    }
                }, Consumer {
                    // Any request error lands here; mCurrentPage is untouched, so a retry asks for
                    // the same page.
                    mChatListAdapter.loadMoreFail()
                }))
    }

    override fun onDestroyView() {
        // Disposing pending requests keeps their callbacks from reaching this view's adapter after
        // it is destroyed.
        mDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): P2PServiceCompletedListFragment {
            return P2PServiceCompletedListFragment()
        }
    }
}
