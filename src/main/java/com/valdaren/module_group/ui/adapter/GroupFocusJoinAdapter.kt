/*
 * Drives the group home feed's followed/joined section as a multi-type list: a header row that
 * lists the user's circles, and a newest-posts row that hosts a nested list. The newest posts live
 * in mNewestList, which notifyNewestList fills. The shared mNewestAdapter shows that list once a
 * type 3 row is bound, and its click handlers read the same list by position. Like and favorite
 * taps go through the presenter; on a positive result they patch the entry in place and redraw
 * only that row.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_group.R
import com.valdaren.module_group.model.HomeRecommondInfo
import com.valdaren.module_group.model.NewestTopicEntity
import com.valdaren.module_group.presenter.GroupHomePresenter
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * @Description  首页圈子动态(关注/加入),包括：header、newest
 */
class GroupFocusJoinAdapter(presenter: GroupHomePresenter) : BaseMultiItemQuickAdapter<HomeRecommondInfo, BaseViewHolder>(null) {
    /**
     * Presenter that runs the like and favorite requests; its callbacks deliver an Int, and a
     * value above zero is taken as success.
     */
    private var mPresenter = presenter
    /**
     * A single nested adapter is reused for every bind of the newest row, so its data survives
     * rebinding instead of being recreated.
     */
    private var mNewestAdapter = HomeNewestAdapter()
    /**
     * Backing list for the newest posts. Its identity matters: the nested adapter is handed this
     * same object, and the click handlers index it by adapter position.
     */
    private var mNewestList = mutableListOf<NewestTopicEntity>()

    init {
        // 0: header, 3: newest
        addItemType(0, R.layout.layout_home_focus_join_header)
        // Each key must equal the item type reported by a HomeRecommondInfo row; convert only
        // binds these two types.
        addItemType(3, R.layout.item_group_home_newest)
    }

    /**
     * Binds by view type. Both branches reset the layout manager, adapter and listeners on every
     * bind, so a recycled holder does not keep stale state.
     */
    override fun convert(helper: BaseViewHolder, item: HomeRecommondInfo) {
        when (helper.itemViewType) {
            0 -> {
                // The title shows the size of popularGroupList, so three groups put 3 in the
                // parentheses.
                helper.setText(R.id.home_common_cl_tv, "我的圈子(" + item.popularGroupList.size + ")")
                helper.getView<ConstraintLayout>(R.id.home_common_cl).setOnClickListener {
                    RNUtil.openRNPage(mContext, "NPMineTeamScreen")
                }
                val sdv = helper.getView<SimpleDraweeView>(R.id.home_focus_create_sdv)
                ImageLoader.loadDrawable(sdv, R.mipmap.icon_yijiaruxiaozu)
                val popularRV = helper.getView<RecyclerView>(R.id.home_popular_rv)
                popularRV.layoutManager = verticalLinearLayoutManager(mContext)
                // A fresh adapter is built on each bind, unlike the newest row, because this list
                // comes from the bound item itself.
                val hotAdapter = HomePopularAdapter(6)
                popularRV.adapter = hotAdapter
                hotAdapter.setNewData(item.popularGroupList)
                // The click position i indexes item.popularGroupList directly, which relies on the
                // nested adapter showing exactly that list; the group's kid is passed under the
                // key kid.
                hotAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, i ->
                    val bundle = Bundle()
                    bundle.putLong("kid", item.popularGroupList[i].kid)
                    RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
                }
                sdv.setOnClickListener {
                    RNUtil.openRNPage(mContext, "NPCreateTeamFirstScreen")
                }
            }
            3 -> {
                helper.setText(R.id.home_common_cl_tv, "圈子动态")//圈子动态
                val imageView = helper.getView<ImageView>(R.id.home_common_cl_iv)
                // The icon of the shared header layout is hidden in this section.
                imageView.visibility = View.GONE
                val newestRV = helper.getView<RecyclerView>(R.id.home_newest_rv)
                newestRV.layoutManager = verticalLinearLayoutManager(mContext)
                newestRV.adapter = mNewestAdapter
                // Passes mNewestList itself to the adapter, so later clears and additions to that
                // list show up after a notify call.
                mNewestAdapter.setNewData(mNewestList)
                mNewestAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    //最新动态item点击  跳转到  圈子动态详情页
                    val bundle = Bundle()
                    bundle.putLong("kid", mNewestList[position].kid)
                    RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
                }

                //最新动态 子View 点击事件
                mNewestAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.home_newest_tv_message -> {
                            //添加评论，跳转到 圈子动态详情页，弹出评论框
                            val bundle = Bundle()
                            bundle.putLong("kid", mNewestList[position].kid)
                            // Goes to the same page as a plain item tap, plus fromComment set to
                            // true so the detail page can open with the comment box.
                            bundle.putBoolean("fromComment", true)
                            RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
                        }
                        R.id.home_newest_tv_thumbs_up -> {
                            //点赞
                            isLogin(mContext, {
                                val thumbUp = ThmubUpBody()
                                thumbUp.targetKid = mNewestList[position].kid.toString()
                                thumbUp.actionType = "like"
                                thumbUp.targetType = "group-dynamic"
                                thumbUp.targetUserId = mNewestList[position].userId.toString()
                                // The selected state of the tapped view, not likeFlag, decides
                                // whether to cancel or submit.
                                if (view.isSelected) {
                                    //已点赞(取消点赞)
                                    mPresenter.cancelThumbUp(thumbUp) {
                                        if (it > 0) {
                                            mNewestList[position].likeFlag = 0
                                            // The decrement is skipped at zero, so likes 1 becomes
                                            // 0 but likes 0 stays 0.
                                            if ((mNewestList[position].likes - 1) >= 0) mNewestList[position].likes = mNewestList[position].likes - 1
                                            mNewestAdapter.notifyItemChanged(position)
                                        }
                                    }
                                } else {
                                    mPresenter.submitThumbUp(thumbUp) {
                                        if (it > 0) {
                                            mNewestList[position].likeFlag = 1
                                            // Increments the local count without reloading (likes
                                            // 4 becomes 5), then redraws only this row.
                                            mNewestList[position].likes = mNewestList[position].likes + 1
                                            mNewestAdapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            })
                        }
                        R.id.home_newest_tv_favorite -> {
                            //收藏
                            isLogin(mContext, {
                                val thumbUp = ThmubUpBody()
                                thumbUp.targetKid = mNewestList[position].kid.toString()
                                // Favorites reuse the same body type and presenter calls as likes;
                                // only the action type differs, and no targetUserId is set.
                                thumbUp.actionType = "favorite"
                                thumbUp.targetType = "group-dynamic"
                                if (view.isSelected) {
                                    mPresenter.cancelThumbUp(thumbUp) {
                                        if (it > 0) {
                                            mNewestList[position].favoriteFlag = 0
                                            // Same floor as for likes: the local favorites count
                                            // never drops below zero.
                                            if ((mNewestList[position].favorites - 1) >= 0) mNewestList[position].favorites = mNewestList[position].favorites - 1
                                            mNewestAdapter.notifyItemChanged(position)
                                        }
                                    }
                                } else {
                                    mPresenter.submitThumbUp(thumbUp) {
                                        if (it > 0) {
                                            mNewestList[position].favoriteFlag = 1
                                            mNewestList[position].favorites = mNewestList[position].favorites + 1
                                            mNewestAdapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Applies a page of newest posts. Code 1 is a refresh that replaces the list, code 2 is a
     * further page appended to it, and any other code is ignored.
     */
    fun notifyNewestList(code: Int, topicEntities: MutableList<NewestTopicEntity>) {
        val isEmpty = topicEntities.isEmpty()
        when (code) {
            1 -> {
                //数据刷新完成
                if (!isEmpty) {
                    // The list is cleared and refilled rather than replaced, which keeps the list
                    // object the nested adapter already holds. An empty refresh leaves the section
                    // empty.
                    mNewestList.clear()
                    mNewestList.addAll(topicEntities)
                    mNewestAdapter.notifyDataSetChanged()
                } else {
                    mNewestList.clear()
                    mNewestAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                //数据加载完成
                if (!isEmpty)
                    // Appends through the adapter, which adds to its data list and notifies the
                    // inserted range; an empty page changes nothing.
                    mNewestAdapter.addData(topicEntities)
            }
            else -> {
            }
        }
    }
}
