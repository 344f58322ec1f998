/*
 * Shows a target's root comments as a paged list, fetching 20 per request from the comment service
 * and appending each page to the adapter. The adapter is built on first attach, so initLoadData
 * and onRefreshView only work after that, and initLoadData must run before the first page. pageNo,
 * mCanLoadMore, mapParams and loadDisposable are the paging state shared by loading and refresh.
 * Item taps pass a login check first, then open a reply dialog, toggle a like, open a user page,
 * or open a reply-detail page whose result patches one row or reloads the whole list.
 */
package com.valdaren.module_common.business.comment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.facebook.react.bridge.Arguments
import com.growingio.android.sdk.autoburry.VdsAgent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.valdaren.api.entity.CommentContentDTO
import com.valdaren.api.entity.CommentInputDTO
import com.valdaren.api.entity.StatisticResult
import com.valdaren.api.entity.UserBehaviorInput
import com.valdaren.api.entity.UserBehaviorResult
import com.valdaren.api.provider.ProvidePlatformBehaviorApiServer
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.composeMain
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ydk.core.activityresult.RxActivityResult
import ydk.core.utils.MapUtils
import ydk.react.ArgumentsUtils
import kotlin.math.max

/**
 * 评论列表View
 */
class CommentRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Passed on to the reply-detail page; stays 0 unless setSourceUserId is called.
     */
    private var sourceUserId: Long = 0 // 来源对象的用户id

    /**
     * A page that returns fewer rows than this is taken as the last one.
     */
    private val pageSize = 20
    /**
     * Gates the adapter's load-more callback; turned off once a short or empty page arrives.
     */
    private var mCanLoadMore = true
    private lateinit var commentRecycleAdapter: CommentRecycleAdapter
    /**
     * Shared request body for every page call: pageNo is rewritten before each request, and the
     * target keys are added by initLoadData.
     */
    private val mapParams by lazy {
        mutableMapOf<String, Any>("pageNo" to pageNo, "pageSize" to pageSize, "schemeType" to "tree")
    }
    /**
     * Next page to request; it starts at 1 and advances only after a full page.
     */
    private var pageNo = 1
    /**
     * Holds the latest page request so a refresh can cancel it before reloading.
     */
    private var loadDisposable: Disposable? = null

    private var targetKid = ""
    private var targetType = ""

    fun setSourceUserId(sourceUserId: Long) {
        this.sourceUserId = sourceUserId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter is built on the first attach only and kept across re-attaches, so loaded rows stay.
        // initLoadData and onRefreshView need this to have run first, or the lateinit adapter
        // access throws.
        if (!::commentRecycleAdapter.isInitialized) initRecycle()
    }

    private fun initRecycle() {
        layoutManager = LinearLayoutManager(context)
        commentRecycleAdapter = CommentRecycleAdapter().apply {
            setEnableLoadMore(true)
            // The callback is bound to this view and fires on scrolling to the end, but it fetches
            // only while mCanLoadMore is true.
            setOnLoadMoreListener({
                if (mCanLoadMore) {
                    onLoadMoreData();
                }
            }, this@CommentRecycleView)
            setLoadMoreView(RvLoadMoreView())
            isUseEmpty(false)
        }
        // Handlers run only inside the isLogin callback; a reply is offered only on root items,
        // and a like toggles whatever row was tapped.
        commentRecycleAdapter.setOnItemChildClickListener { index, commentEntity, type, root ->
            isLogin(context, {
                when (type) {
                    TYPE_REPLY -> {
                        if (root)
                            onReplyCall(commentEntity)
                    }
                    TYPE_LIKE -> {
                        onLikcCall(index, commentEntity)
                    }
                }
            })

            Log.e("hh", "commentRecycleAdapter ${index}")
        }
        // A null id becomes 0, and any id that is not positive opens nothing.
        commentRecycleAdapter.onItemClickUserLinstner = {
            val userId = it?.toLong() ?: 0
            if (userId > 0) {
                isLogin(context, {
                    val bundle = Bundle()
                    bundle.putLong("uid", userId)
                    RNUtil.openRNPage(context, "MasterMainPage", bundle)
                })
            }
        }
        // Opens the reply-detail page and waits for its result: the returned "data" bundle is
        // turned into a CommentDetailsResult. If refreshRoot is true, the whole list reloads;
        // otherwise only this item's like state, reply count and replies are updated.
        commentRecycleAdapter.onItemClickMoreReplyLinstner = { position, item ->
            val bundle = Bundle()
            bundle.putLong("kid", item.kid ?: 0)
            bundle.putLong("totalNubmber", item.subTotalCount ?: 0)
            bundle.putLong("sourceUserId", sourceUserId)
            bundle.putBoolean("canAction", false)
            bundle.putBundle("data", Arguments.toBundle(ArgumentsUtils.toWritableMap(item)))
            val intent =
                RNUtil.openRNPageIntent(context, "NativeCommentDetailsNew", bundle)
            RxActivityResult.on(context as FragmentActivity).startIntent(intent)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A result without extras yields an empty Bundle instead of null, so the chain
                    // keeps going.
                    it.data()?.extras?.getBundle("data") ?: Bundle()
                }
                .map {
                    Arguments.fromBundle(it).getMap("data")
                }
                .subscribe({
                    if (it != null) {
                        val data = MapUtils.toObject(it.toHashMap(), CommentDetailsResult::class.java)
                        data?.run {
                            if (refreshRoot == true) {
                                onRefreshView()
                            } else {
                                behavior?.run {
                                    // The holder objects are created first because the ?. writes
                                    // below would do nothing on null.
                                    item.statisticResult = item.statisticResult ?: StatisticResult()
                                    item.behaviorResult = item.behaviorResult ?: UserBehaviorResult()

                                    item.behaviorResult?.likeFlag = likeFlag
                                    item.statisticResult?.likeCount = likeCount

                                }
                                // A missing count is stored as 0, not null.
                                item.subTotalCount = commentCount ?: 0
                                item.subs = replyComments
                                commentRecycleAdapter.notifyItemChanged(position)
                            }
                        }
                    }

                }, {

                })

        }
        adapter = commentRecycleAdapter
    }
    /**
     * Requests page pageNo. For example, an empty page ends paging, a page of 7 is appended and
     * ends paging, and a page of 20 is appended and moves pageNo to the next page. On error,
     * pageNo stays the same, so a retry asks for the same page.
     */
    private fun onLoadMoreData() {
        mapParams["pageNo"] = pageNo
        loadDisposable = bindToLifecycle(ProvidePlatformBehaviorApiServer.provideCommentInfoServer().searchRoot(mapParams))
            .composeMain()
            .subscribe({
                val results = it?.data?.entities
                if (results.isNullOrEmpty()) {
                    mCanLoadMore = false
                    commentRecycleAdapter.loadMoreEnd()
                } else {
                    // New rows go straight into the adapter's own list, so notifyDataSetChanged
                    // below is what redraws them.
                    val datas = commentRecycleAdapter.data
                    datas.addAll(results)

                    if (results.size < pageSize) {
                        mCanLoadMore = false
                        commentRecycleAdapter.loadMoreEnd()
                    } else {
                        mCanLoadMore = true
                        pageNo += 1
                        commentRecycleAdapter.loadMoreComplete()
                    }
                }
                commentRecycleAdapter.notifyDataSetChanged()
            }, {
                commentRecycleAdapter.loadMoreFail()
            })
    }

    /**
     * Sends the typed text as a reply whose parent is the tapped comment, and reloads the list
     * from page 1 once it succeeds.
     */
    private fun onReplyCall(commentEntity: CommentContentDTO?) {
        val dialog =
            CommentDialog("回复 ${commentEntity?.creator?.userNickName}",
                object : CommentDialog.SendListener {
                    override fun sendComment(s: String?) {
                        val inputDTO = CommentInputDTO()
                        inputDTO.targetType = "comment"
                        inputDTO.parentKid = commentEntity?.kid
                        inputDTO.content = s
                        bindToLifecycle(
                            ProvidePlatformBehaviorApiServer.provideCommentInfoServer().post(inputDTO)
                        ).composeMain().subscribe({
                            onRefreshView()
                        }, {
                            ToastUtils.showShort("评论失败，请稍后重试")
                        })
                    }
                })
        // The view's context must be an RxAppCompatActivity here, or this cast throws.
        val supportFragmentManager = (context as RxAppCompatActivity).supportFragmentManager
        dialog.show(supportFragmentManager, "comment")
        VdsAgent.showDialogFragment(dialog, supportFragmentManager, "comment")
    }

    //点赞处理
    private fun onLikcCall(position: Int, commentEntity: CommentContentDTO?) {
        // Builds the like or unlike request for the tapped comment, addressed by its kid and its
        // author's id.
        val input = UserBehaviorInput()
        input.actionType = "like"
        input.targetType = "comment"
        input.targetKid = commentEntity?.kid?.toString()
        input.targetUserId = commentEntity?.createUserId

        val likeFlag = commentEntity?.behaviorResult?.likeFlag

        // Only a flag of exactly 1 counts as liked; null or any other value sends a like.
        val isLikeFlag = likeFlag == 1

        (if (isLikeFlag)
            bindToLifecycle(ProvidePlatformBehaviorApiServer.provideUserBehaviorServer().delete(input))
        else
            bindToLifecycle(ProvidePlatformBehaviorApiServer.provideUserBehaviorServer().post(input)))
            .composeMain()
            .subscribe({
                // The local copy is changed only after the server call succeeds, and then only
                // this row is redrawn.
                commentEntity?.behaviorResult = commentEntity?.behaviorResult ?: UserBehaviorResult()
                commentEntity?.behaviorResult?.likeFlag = if (isLikeFlag) 0 else 1

                commentEntity?.statisticResult = commentEntity?.statisticResult ?: StatisticResult()
                commentEntity?.statisticResult?.let {
                    // Unlike lowers the count but never below zero (5 becomes 4, 0 stays 0, null
                    // becomes 0); like raises it, and null becomes 1.
                    it.likeCount = if (isLikeFlag) {
                        max(0L, it.likeCount?.let { count -> count - 1 } ?: 0L)
                    } else {
                        it.likeCount?.let { count -> count + 1 } ?: 1L
                    }
                }
                commentRecycleAdapter.notifyItemChanged(position)
            }, {

            })
    }

    /**
     * 动态数据拉取，初始化
     */
    fun initLoadData(targetKid: String, targetType: String) {
        this.targetKid = targetKid
        this.targetType = targetType
        // Storing the target in mapParams makes every later page and every refresh query the same
        // target.
        mapParams["targetKid"] = targetKid
        mapParams["targetType"] = targetType

        // Fetches the first page; calling this again without a refresh appends pages instead of
        // replacing them.
        onLoadMoreData()
    }

    fun insertComment(kid: Long) {
    }


    /**
     * 刷新
     */
    fun onRefreshView() {
        // Cancels an in-flight page so a late response cannot append to the list being cleared.
        loadDisposable?.dispose()
        pageNo = 1
        mCanLoadMore = true
        commentRecycleAdapter.data.clear()
        commentRecycleAdapter.notifyDataSetChanged()
        // Load more is enabled again because a previous last page may have ended it.
        commentRecycleAdapter.setEnableLoadMore(true)
        onLoadMoreData()
    }

    // Binds the request to the hosting activity's lifecycle when it is an RxAppCompatActivity
    private fun <T> bindToLifecycle(observable: Observable<BaseModel<T>>): Observable<BaseModel<T>> = observable.compose(
        object : ObservableTransformer<BaseModel<T>, BaseModel<T>> {
            override fun apply(upstream: Observable<BaseModel<T>>): ObservableSource<BaseModel<T>> {
                return if (context is RxAppCompatActivity) {
                    upstream.compose((context as RxAppCompatActivity).bindToLifecycle())
                } else {
                    // Other contexts get no binding, so the request runs until it completes or
                    // fails.
                    upstream
                }
            }
        }
    )
}
