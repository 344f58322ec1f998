/*
 * Loads and lists the child comments under one comment. initData reads the comment id from the
 * intent, fills a fixed request for page 1 of 20 items and asks the presenter once. The presenter
 * answers through showResponse, which puts the returned entities into the adapter that initView
 * attached to the list. Each row shows only the comment's content text.
 */
package com.valdaren.discover.ui.activity

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.discover.presenter.CookPresenter
import com.valdaren.discover.ui.views.ICookView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.model.CommentEntity
import com.valdaren.module_ui.model.CommentInfo

class CommentInfoActivity : BaseActivity<ICookView, CookPresenter>(), ICookView {
    /**
     * Request parameters; the page number and size never change here, so at most the first 20
     * child comments can be shown.
     */
    private val mParams: HashMap<String, Any> = hashMapOf()
    private val commentList = mutableListOf<CommentEntity>()
    private val mAdapter = CommentInfoAdapter()
    lateinit var mRv: RecyclerView
    lateinit var mTvComment: TextView
    override fun getLayout(): Int = R.layout.activity_comment_info

    override fun initView() {
        mRv = findViewById(R.id.comment_info_rv)
        mTvComment = findViewById(R.id.comment_info_tv_my_comments)
        mRv.layoutManager = verticalLinearLayoutManager()
        mRv.adapter = mAdapter

    }

    override fun initData() {
        val commentId = intent.getLongExtra("commentId", 0)
        mParams["pageNo"] = 1
        mParams["pageSize"] = 20
        mParams["commentKid"] = commentId
        mParams["tenantId"] = "nutrition-plan"
        mPresenter.getCookingCommentChildInfo(mParams)
    }

    /**
     * Any other response type is ignored. A null or empty entity list leaves the rows already
     * shown in place; otherwise the whole list is replaced.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        if (k is CommentInfo) {
            val entities = k.entities
            if (entities != null && entities.isNotEmpty()) {
                commentList.clear()
                commentList.addAll(entities)
                mAdapter.setNewData(commentList)
            }

        }
    }


    override fun getThis(): ICookView {
        return this

    }

    class CommentInfoAdapter : BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.item_comment_info) {
        override fun convert(helper: BaseViewHolder, item: CommentEntity) {
            helper.setText(R.id.comment_content, item.content)

        }
    }

}
