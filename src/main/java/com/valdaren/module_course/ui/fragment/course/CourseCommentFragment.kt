/*
 * Shows the comment list of one lesson, loaded page by page, and lets a logged-in user like,
 * unlike or reply to a comment. Each request goes through CoursePlayerPresenter with a type code,
 * and the result comes back to showResponse or showError, which act on that same code. The click
 * handlers save a list position in a field, and the response handler later reads that field to
 * update the row. Nothing loads until updateKid is called, and initView must run before any
 * response arrives, since the handlers use the adapter and the footer view.
 */
package com.valdaren.module_course.ui.fragment.course

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.adapter.CommentAdapter
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COMMENT_PLAYER_SUCCESS
import com.valdaren.module_course.common.COMMENT_PLAYER_TYPE
import com.valdaren.module_course.common.COURSE_PLAYER_SUBMIT_COMMENT_CODE
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.model.CommentEntity
import com.valdaren.module_ui.model.CommentInfo
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CourseCommentFragment : BaseFragment<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {

    private lateinit var mFooterView: View

    private lateinit var mCommentAdapter: CommentAdapter

    /**
     * The lesson id, sent as targetKid with every list and reply request. It stays 0 until
     * updateKid sets it.
     */
    private var mKid: Long = 0

    private var mUserInfo: UserInfo? = null//评论提交时当前登录用户数据

    lateinit var mCommentRv: RecyclerView
    /**
     * This list is passed to the adapter through setNewData. The refresh path changes only this
     * list and then notifies the adapter, and the like and reply handlers index it with adapter
     * positions.
     */
    private var mCommentList: MutableList<CommentEntity> = mutableListOf()
    /**
     * Gates the load-more listener. It turns false once a page comes back shorter than mPageSize,
     * or comes back empty.
     */
    private var mCanLoadMore: Boolean = true
    /**
     * The page number starts at 1. It is set back to 1 before every refresh, goes up before each
     * load-more request and goes down again when that request fails.
     */
    private var mCurrentPage: Int = 1
    private var mPageSize: Int = 10
    /**
     * Holds the reply text from the moment it is sent until the success response builds the local
     * entity from it.
     */
    private var mContent: String = ""
    private var mCurrentPosition: Int = 0
    private var mReplyPosition: Int = 0
    private var mThumbPosition: Int = 0
    private var mTheme: String? = ""
    private var mIsClickThumbUp = false
    /**
     * Shared by refresh and load-more. refreshComment fills every key, while onLoadMoreData
     * changes only pageNo, so load-more depends on an earlier refresh.
     */
    private val mParams: HashMap<String, Any> = hashMapOf()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_course_comment

    }

    override fun initView() {
        mCommentAdapter = CommentAdapter(1)
        mCommentRv = view?.findViewById<View>(R.id.course_detail_comment_rv) as RecyclerView
        // Inflated once and reused. Checking footerLayoutCount stops it from being added twice or
        // removed when it is absent.
        mFooterView = inflate(R.layout.base_list_empty_view)
        mCommentRv.layoutManager = verticalLinearLayoutManager()
        mCommentRv.adapter = mCommentAdapter
        mCommentAdapter.setEnableLoadMore(true)
        // While mCanLoadMore is false, scrolling to the end sends no request.
        mCommentAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (mCanLoadMore) {
                onLoadMoreData()
            }
        }, mCommentRv)
        val emptyView = inflate(R.layout.base_empty_view)
        mCommentAdapter.emptyView = emptyView
        mCommentAdapter.setLoadMoreView(RvLoadMoreView())
        // The empty view is registered but switched off. An empty list is shown through the
        // mFooterView footer instead.
        mCommentAdapter.isUseEmpty(false)
        mCommentAdapter.setNewData(mCommentList)
        // A true clickThumbUp means the comment is already liked, so the tap cancels the like.
        mCommentAdapter.callbackActivity { position, clickThumbUp ->
            mIsClickThumbUp = true
            // Each response (265, 4113, 4119) changes the row that was saved when its request was
            // sent.
            mCurrentPosition = position
            // The request is built only inside the yes branch of isLogin.
            isLogin(yes = {
                mThumbPosition = position
                val bodyThumUp = ThmubUpBody()
                bodyThumUp.targetKid = mCommentList[position].kid.toString()
                bodyThumUp.actionType = "like"
                bodyThumUp.targetType = "comment"
                bodyThumUp.targetUserId = mCommentList[position].createUserId
                if (clickThumbUp) {
                    // The result is handled in showResponse under 4119, which clears the flag and
                    // lowers the count.
                    getMPresenter().cancelThumbUp(bodyThumUp, 4119)
                } else {
                    // Analytics are recorded with the counts as they stand before the like is
                    // applied.
                    val commentEntity = mCommentAdapter.data[mCurrentPosition] as (CommentEntity)
                    val jsonObject = JSONObject()
                    jsonObject.put("course_name", mTheme)
                    jsonObject.put("course_comment_like", "${commentEntity.statisticResult?.likeCount}")
                    jsonObject.put("course_comment_reply", "${commentEntity.subTotalCount}")
                    GrowingIOUtil.track("check_course_comment", jsonObject)
                    getMPresenter().submitThumbUp(bodyThumUp, 4113)
                }
            })
        }

        // Only the comment_reply child view is handled. The position is saved before the login
        // check, so the reply dialog reads it when the user sends.
        mCommentAdapter.setOnItemChildClickListener { _, view, position ->
            val commentId = (mCommentAdapter.data[position] as (CommentEntity)).kid
            val createId = (mCommentAdapter.data[position] as (CommentEntity)).createUserId
            val name = (mCommentAdapter.data[position] as (CommentEntity)).creator?.userNickName
            mCurrentPosition = position
            when (view.id) {
                R.id.comment_reply -> {
                    isLogin(yes = {
                        replyComment(commentId, createId, name)
                    })
                }
            }
        }
    }

    override fun initData() {
        // Called again after a login change, so replies are credited to the user who is logged in
        // now.
        mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
    }

    /**
     * Type 1 replaces the list, 2 appends a page, the submit code inserts a reply, 4113 applies a
     * like and 4119 removes one. A result of an unexpected class is ignored.
     */
    override fun <K : Any?> showResponse(t: K, type: Int) {
        when (type) {
            1 -> {//评论列表，刷新
                if (t is CommentInfo) {
                    val list = t.entities
                    if (!list.isNullOrEmpty()) {
                        // When the list is no longer empty, the "no comments" footer is removed.
                        if (mCommentAdapter.footerLayoutCount == 1) {
                            mCommentAdapter.removeFooterView(mFooterView)
                        }
                        mCommentList.clear()
                        mCommentList.addAll(list)
                        // With a page size of 10, a page of 7 ends loading more, while a page of
                        // 10 allows another request.
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mCommentAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mCommentAdapter.loadMoreComplete()
                        }
                    } else {
                        // An empty first page clears the list and shows the empty footer.
                        mCanLoadMore = false
                        mCommentAdapter.loadMoreEnd()
                        mCommentList.clear()
                        addFooterView()
                    }
                    mCommentAdapter.notifyDataSetChanged()
                }
            }
            2 -> {//评论列表，加载更多
                if (t is CommentInfo) {
                    val list = t.entities
                    if (list.isNullOrEmpty()) {
                        mCanLoadMore = false
                        mCommentAdapter.loadMoreEnd()
                    } else {
                        // Same rule as the refresh case: a short page is taken as the last one.
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mCommentAdapter.loadMoreEnd()
                        } else {
                            mCommentAdapter.loadMoreComplete()
                        }
                        // addData appends the page to the adapter data and updates the view.
                        mCommentAdapter.addData(list)
                    }
                }
            }
            COURSE_PLAYER_SUBMIT_COMMENT_CODE -> {//评论提交
                if (t is Long) {
                    val commentEntity = CommentEntity()
                    commentEntity.creator?.userNickName = mUserInfo?.userName ?: ""
                    commentEntity.content = mContent
                    // The reply typed in the dialog is put at the head of the replies shown under
                    // the comment at mReplyPosition, so it appears without reloading the list.
                    mCommentList[mReplyPosition].subs?.add(0, commentEntity)
                    // The count becomes the number of replies held locally. For example, 3 loaded
                    // replies plus the new one gives 4.
                    mCommentList[mReplyPosition].subTotalCount = mCommentList[mReplyPosition].subs?.size?.toLong()
                    mCommentAdapter.notifyItemChanged(mReplyPosition)
                }
            }
            4113 -> {
                if (t is Long) {
                    // If statisticResult is null, the safe calls skip the count change and only
                    // the flag can change.
                    mCommentList[mThumbPosition].behaviorResult?.likeFlag = 1
                    mCommentList[mThumbPosition].statisticResult?.likeCount = mCommentList[mThumbPosition].statisticResult?.likeCount?.plus(1L)
                    mCommentAdapter.notifyItemChanged(mThumbPosition)
                }
            }
            4119 -> {
                if (t is Long) {
                    mCommentList[mThumbPosition].behaviorResult?.likeFlag = 0
                    // The lowered count is written only if it is not negative. A count of 0 would
                    // become -1, so it is left at 0.
                    val likeCount = mCommentList[mThumbPosition].statisticResult?.likeCount?.minus(1L)
                    if (likeCount != null && likeCount >= 0) {
                        mCommentList[mThumbPosition].statisticResult?.likeCount = likeCount
                    }
                    mCommentAdapter.notifyItemChanged(mThumbPosition)
                }

            }
        }
    }

    /**
     * A failed refresh shows the empty footer. A failed reply shows the server message when the
     * error is a BaseException, and a fixed text otherwise.
     */
    override fun showError(e: Throwable, loadType: Int) {
        when (loadType) {
            1 -> {
                addFooterView()
            }
            COURSE_PLAYER_SUBMIT_COMMENT_CODE -> {
                if (e is BaseException) {
                    showResponseToast(false, e.error_msg)
                } else {
                    showResponseToast(false, "发表失败")
                }
            }
            2 -> {
                // The failed page is asked for again on retry.
                mCurrentPage--
                if (mCommentAdapter.isLoading) {
                    mCommentAdapter.loadMoreFail()
                }
            }
        }
    }

    /**
     * Reacts only to the login change event with code 1001. The page is reloaded only if a thumb
     * tap happened before login, so the like flags match the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type && 1001 == loginEvent.code) {
            initData()
            if (mIsClickThumbUp) {
                mIsClickThumbUp = false
                mCurrentPage = 1
                refreshComment()
            }
        }
    }

    /**
     * Another part of the player posts this event after a comment succeeds. The list is then
     * reloaded from page 1 so the new comment shows.
     */
    override fun handleEvent(eventItem: EventItem) {
        if (eventItem.receiveObj == COMMENT_PLAYER_TYPE && eventItem.msgType == COMMENT_PLAYER_SUCCESS) {
            mCurrentPage=1
            refreshComment()
        }
    }

    override fun getThis(): ICoursePlayerView = this

    /**
     * The entry point for switching lessons: it stores the target and theme, then loads page 1.
     */
    fun updateKid(kid: Long, theme: String?) {
        mKid = kid
        mTheme = theme
        mCurrentPage = 1
        refreshComment()
    }


    /**
     * Always sends type 1, so the response replaces the whole list instead of appending to it.
     */
    private fun refreshComment() {
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
        mParams["schemeType"] = "tree"
        mParams["targetKid"] = mKid.toString()
        mParams["targetType"] = "lesson"
        getMPresenter().getCookingCommentList(mParams, 1)
    }

    /**
     * Sets the empty image and text, then adds the footer only if none is attached yet.
     */
    private fun addFooterView() {
        if (mCommentAdapter.footerLayoutCount == 0) {
            val iv = mFooterView.findViewById<ImageView>(R.id.base_list_empty_iv)!!
            val tv = mFooterView.findViewById<TextView>(R.id.base_list_empty_tv)!!
            iv.setImageResource(R.mipmap.wupinglun)
            tv.text = "暂无评论"
            mCommentAdapter.addFooterView(mFooterView)
        }
    }

    /**
     * Reuses the mParams from the last refresh and changes only pageNo.
     */
    private fun onLoadMoreData() {//加载更多
        mCurrentPage++
        mParams["pageNo"] = mCurrentPage
        getMPresenter().getCookingCommentList(mParams, 2)
    }

    /**
     * The hint names the author of the comment being answered. It falls back to a generic prompt
     * when the nickname is null or empty.
     */
    private fun replyComment(kid: Long?, createUserId: String?, userNickName: String?) {
        val commentReplyDialog: CommentDialog
        val msg: String
        if (!userNickName.isNullOrEmpty()) {
            msg = "回复 $userNickName"

        } else {
            msg = "写下您的评论..."
        }
        commentReplyDialog = CommentDialog(msg, object : CommentDialog.SendListener {
            override fun sendComment(msg: String) {
                // Reads mCurrentPosition when the user presses send, not when the dialog opened.
                val commentEntity = mCommentAdapter.data[mCurrentPosition] as (CommentEntity)
                val jsonObject = JSONObject()
                jsonObject.put("course_name", mTheme)
                jsonObject.put("course_comment_content", msg)
                jsonObject.put("course_comment_like", "${commentEntity.statisticResult?.likeCount}")
                jsonObject.put("course_comment_reply", "${commentEntity.subTotalCount}")
                GrowingIOUtil.track("check_course_comment", jsonObject)

                mContent = msg
                // Copied into a separate field so the success handler updates the row that was
                // replied to, even if another tap changes mCurrentPosition first.
                mReplyPosition = mCurrentPosition
                val bodyCommentConmmit = MyCommentBody()
                bodyCommentConmmit.content = msg
                bodyCommentConmmit.targetKid = mKid.toString()
                bodyCommentConmmit.targetType = "lesson"
                // Setting parentKid to the clicked comment's kid makes this a reply, not a new
                // top-level comment.
                bodyCommentConmmit.parentKid = kid
                bodyCommentConmmit.targetUserId = createUserId
                getMPresenter().submitComment(bodyCommentConmmit, COURSE_PLAYER_SUBMIT_COMMENT_CODE)
            }
        })
        // fragmentManager!! throws if the fragment is no longer attached when the dialog opens.
        commentReplyDialog.show(fragmentManager!!, "comment")

    }
}
