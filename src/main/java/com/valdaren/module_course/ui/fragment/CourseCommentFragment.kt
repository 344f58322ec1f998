/*
 * Shows a paged list of lesson comments in a RecyclerView and lets the user reply to a comment or
 * like and unlike it. updateKid sets the lesson and loads page one, and scrolling to the end asks
 * for the next page. All server calls go through the presenter with a request code that
 * showResponse switches on to update the shared comment list in place. Each reply or like saves
 * the target row position before its request, and the matching response edits that row. The like
 * flow also holds a flag that blocks new like taps until a response or error arrives.
 */
package com.valdaren.module_course.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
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
import com.valdaren.module_ui.adapter.CommentAdapter
import com.valdaren.module_ui.model.CommentEntity
import com.valdaren.module_ui.model.CommentInfo
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CourseCommentFragment : BaseFragment<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {


    override fun getThis(): ICoursePlayerView {
        return this
    }

    lateinit var mCommentRv: RecyclerView

    /**
     * Row of the last tapped child view; the reply dialog's tracking data reads this row at submit
     * time.
     */
    private var mCurrentPosition: Int = 0

    /**
     * Row the last reply was sent for; the reply response inserts the new reply into this row's
     * subs.
     */
    private var mReplyPosition: Int = 0

    private var mThumbPosition: Int = 0

    /**
     * Lesson id set by updateKid; sent as targetKid for both list loads and new replies.
     */
    private var mKid: Long = 0

    /**
     * Stays null until initData or a login-change event loads it; while null, like taps open the
     * login modal instead of sending a request.
     */
    private var mUserInfo: UserInfo? = null

    private var mCommentAdapter: CommentAdapter = CommentAdapter()

    private var mContent: String = ""

    private var mCommentList: MutableList<CommentEntity> = mutableListOf()
    /**
     * Checked by the load-more listener; set false once a page comes back with fewer than
     * mPageSize entries or empty.
     */
    private var mCanLoadMore = true
    /**
     * Page to request; reset to 1 on refresh, raised before each load-more and lowered again when
     * that load fails.
     */
    private var mCurrentPage: Int = 1
    private var mPageSize: Int = 5


    override fun getLayoutRes(): Int {
        return R.layout.fragment_course_comment
    }

    override fun initView() {
        mCommentRv = view?.findViewById<View>(R.id.course_detail_comment_rv) as RecyclerView
        mCommentRv.layoutManager = verticalLinearLayoutManager()
        mCommentRv.adapter = mCommentAdapter
        mCommentAdapter?.apply {
            setEnableLoadMore(true)
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    if (mCanLoadMore) {
                        onLoadMoreData()
                    }
                }
            }, mCommentRv)
            emptyView = inflate(R.layout.base_empty_view)
            setLoadMoreView(RvLoadMoreView())
            // Keeps the empty view hidden even while the list has no rows.
            isUseEmpty(false)
        }
        // showResponse edits mCommentList by adapter position, so this list is the one the adapter
        // shows.
        mCommentAdapter.setNewData(mCommentList)
        mCommentAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val commentId: Long? = mCommentAdapter.data.get(position).kid
                val userId: String? = mCommentAdapter.data.get(position).createUserId
                var userNikeName: String? = mCommentAdapter.data.get(position).creator?.userNickName
                // The 265, 4113 and 4119 responses update the row that was saved when their
                // request was sent.
                mCurrentPosition = position
                when (view!!.id) {
                    R.id.comment_reply ->
                        isLogin {
                            replyComment(commentId, userId, userNikeName)
                        }
                    R.id.comment_person_thumbs_up -> {
                        if (mUserInfo != null) {
                            // mIsThumpUp acts as a gate: it goes false while a like or unlike
                            // request is pending and turns true again in the 4113 or 4119 response
                            // or in showError(e), so repeated taps in between are ignored.
                            if (mIsThumpUp) {
                                LogUtils.e("mIsThumpUp-------")
                                mIsThumpUp = false
                                mThumbPosition = position
                                val thumbUpBody = ThmubUpBody()
                                thumbUpBody.targetKid = mCommentList[position].kid.toString()
                                thumbUpBody.actionType = "like"
                                thumbUpBody.targetType = "comment"
                                thumbUpBody.targetUserId = mCommentList[position].createUserId
                                // The button's selected state picks the request: selected means
                                // already liked, so it cancels with 4119; otherwise it sends a
                                // tracking event and likes with 4113.
                                if (view.isSelected) {
                                    mPresenter?.cancelThumbUp(thumbUpBody, 4119)
                                } else {
                                    val commentEntity = mCommentAdapter.data.get(mCurrentPosition)
                                    val jsonObject = JSONObject()
                                    jsonObject.put("course_name", mTheme)
                                    jsonObject.put("course_comment_like", commentEntity.statisticResult?.likeCount.toString())
                                    jsonObject.put("course_comment_reply", commentEntity.subTotalCount.toString())
                                    GrowingIOUtil.track("check_course_comment", jsonObject)
                                    mPresenter?.submitThumbUp(thumbUpBody, 4113)
                                }
                            }

                        } else {
                            RNUtil.openRNModal(activity, "Login", null)
                        }
                    }
                }
            }
        })
    }

    fun replyComment(kid: Long?, userId: String?, nickName: String?) {
        //点击回复
        val position = mCurrentPosition
        val commentDialog = CommentDialog(
                if (nickName.isNullOrEmpty()) "写下您的评论..." else "回复 $nickName"
        ) { content ->
            val commentEntity = mCommentAdapter.data.get(mCurrentPosition)
            val jsonObject = JSONObject()
            jsonObject.put("course_name", mTheme)
            jsonObject.put("course_comment_content", content)
            jsonObject.put("course_comment_like", commentEntity.statisticResult?.likeCount.toString())
            jsonObject.put("course_comment_reply", commentEntity.subTotalCount.toString())
            GrowingIOUtil.track("check_course_comment", jsonObject)
            // Saved for the reply response, which builds the local reply row from this text.
            mContent = content
            mReplyPosition = position
            val bodyMy = MyCommentBody()
            bodyMy.content = content
            bodyMy.targetKid = mKid.toString()
            bodyMy.targetType = "lesson"
            // parentKid is the tapped comment's id, while targetKid stays the lesson id.
            bodyMy.parentKid = kid
            bodyMy.targetUserId = userId
            mPresenter?.submitComment(bodyMy, COURSE_PLAYER_SUBMIT_COMMENT_CODE)
        }
        commentDialog.show(fragmentManager!!, "comment")
    }


    /**
     * Only login-change code 1001 is acted on; it reloads the stored user that the like flow
     * checks, without reloading the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type) {
            when (loginEvent.code) {
                1001 -> {
                    initData()
                }
            }

        }
    }

    /**
     * Reloads comments from page one when a comment-success event arrives for the player.
     */
    override fun handleEvent(eventItem: EventItem) {
        if (eventItem.receiveObj == COMMENT_PLAYER_TYPE && eventItem.msgType == COMMENT_PLAYER_SUCCESS) {
            //课程评论刷新
            mCurrentPage = 1 //刷新评论列表从第一页开始
            refreshComment()
        }
    }

    private var mIsThumpUp: Boolean = true

    private var mTheme: String? = ""
    /**
     * Sets the lesson and loads its first page; load-more relies on the params this first refresh
     * writes.
     */
    fun updateKid(kid: Long, theme: String?) {
        mKid = kid
        mTheme = theme
        mCurrentPage = 1
        refreshComment()
    }

    override fun initData() {
        mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
    }

    /**
     * Writes the full query into mParams; request code 1 marks the result as a replacement for the
     * whole list.
     */
    private fun refreshComment() {
        mParams.put("pageNo", mCurrentPage)
        mParams.put("pageSize", mPageSize)
        mParams.put("schemeType", "tree")
        mParams.put("targetKid", mKid.toString())
        mParams.put("targetType", "lesson")
        mPresenter?.getCookingCommentList(mParams, 1)
    }

    /**
     * Changes only pageNo and reuses the rest of mParams from the last refresh, so refreshComment
     * must have run first; request code 2 marks the result to be appended.
     */
    private fun onLoadMoreData() {
        mCurrentPage++
        mParams.put("pageNo", mCurrentPage)
        mPresenter?.getCookingCommentList(mParams, 2)

    }

    private val mParams: HashMap<String, Any> = hashMapOf()
    /**
     * Dispatches on the request code each call was sent with: 1 refresh, 2 next page, the submit
     * code for a reply, 4113 like and 4119 unlike. Results of an unexpected type are ignored.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {

            1 -> {
                if (k is CommentInfo) {
                    val list = k.entities
                    // An empty refresh result clears the list and ends load-more.
                    mCommentList.clear()
                    if (!list.isNullOrEmpty()) {
                        mCommentList.addAll(list)
                        // With mPageSize 5, a page of 3 entries ends load-more, while a page of 5
                        // allows another request.
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mCommentAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mCommentAdapter.loadMoreComplete()
                        }
                        mCommentAdapter.notifyDataSetChanged()
                    } else {
                        mCanLoadMore = false
                        mCommentAdapter.loadMoreEnd()
                        mCommentAdapter.notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                if (k is CommentInfo) {
                    val list = k.entities
                    if (list.isNullOrEmpty()) {
                        mCanLoadMore = false
                        mCommentAdapter.loadMoreEnd()
                    } else {
                        // A short page is still added before load-more ends; a full page leaves
                        // mCanLoadMore as it was.
                        if (list.size < mPageSize) {
                            mCanLoadMore = false
                            mCommentAdapter.loadMoreEnd()
                        } else {
                            mCommentAdapter.loadMoreComplete()
                        }
                        mCommentAdapter.addData(list)
                    }
                }

            }
            COURSE_PLAYER_SUBMIT_COMMENT_CODE -> {
                //自己回复更新
                if (k is Long) {
                    val commentEntity = CommentEntity()
                    val creator = commentEntity.creator
                    creator?.let {
                        it.userNickName = mUserInfo?.userNickName ?: ""
                    }
                    commentEntity.content = mContent
                    val arr = mCommentList[mReplyPosition].subs
                    arr?.add(0, commentEntity)

                    mCommentList[mReplyPosition].subTotalCount = mCommentList[mReplyPosition].subs?.size?.toLong()
                    mCommentAdapter.notifyItemChanged(mReplyPosition)
                }

            }
            // Like succeeded: mark the row liked and add one to its count; a null count stays
            // null.
            4113 -> {
                mIsThumpUp = true
                if (k is Long) {
                    mCommentList[mThumbPosition].behaviorResult?.likeFlag = 1
                    mCommentList[mThumbPosition].statisticResult?.let {
                        it.likeCount = mCommentList[mThumbPosition].statisticResult?.likeCount?.plus(1)
                    }
                    mCommentAdapter.notifyItemChanged(mThumbPosition)
                }
            }
            4119 -> {
                mIsThumpUp = true
                if (k is Long) {
                    mCommentList[mThumbPosition].behaviorResult?.likeFlag = 0
                    var dis: Long? = mCommentList[mThumbPosition].statisticResult?.likeCount?.minus(1)
                    // Keeps the count from going below zero: at 0, the result is -1, so the stored
                    // value stays 0.
                    if (dis != null && dis >= 0) {
                        mCommentList[mThumbPosition].statisticResult?.likeCount = dis
                    }
                    mCommentAdapter.notifyItemChanged(mThumbPosition)
                }

            }
        }
    }

    override fun showError(e: Throwable) {
        // Reopens the like gate after a failed request so the button responds again.
        mIsThumpUp = true
    }

    override fun showError(e: Throwable, loadType: Int) {
        // Only a failed load-more is undone: the page goes back one, so if page 3 fails the next
        // load-more asks for page 3 again.
        if (loadType == 2) {
            mCurrentPage--
            mCommentAdapter.loadMoreFail()
        }
    }
}
