/*
 * Binds the group home recommendation list, a multi-type RecyclerView adapter whose rows are
 * chosen by view types 0 to 4. Those rows are a header with a banner and featured group, a hot
 * group grid, a hot topic carousel, a weekly popular group list and a newest topic list. convert
 * builds each row's nested adapters and click handlers on every bind. The newest topic row instead
 * reuses one adapter and one list kept as fields, so notifyNewestList can refresh or append to it
 * from outside. Joining a group, liking and favoriting go through GroupHomePresenter, whose
 * callbacks update the local model and notify only the affected nested item; navigation goes
 * through RNUtil.openRNPage with ids in a Bundle under the key kid.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.model.CommonBannerInfo
import com.valdaren.module_group.R
import com.valdaren.module_group.model.HomeHotTopicInfo
import com.valdaren.module_group.model.HomeRecommondInfo
import com.valdaren.module_group.model.NewestTopicEntity
import com.valdaren.module_group.model.PopularGroupEntitiy
import com.valdaren.module_group.presenter.GroupHomePresenter
import com.valdaren.module_group.widget.AudiencePortraitView
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.banner.transformers.Transformer
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/*
* 圈子首页推荐列表
* */
class GroupRecommondAdapter(presenter: GroupHomePresenter) :
        BaseMultiItemQuickAdapter<HomeRecommondInfo, BaseViewHolder>(null) {

    /**
     * Performs the join group, thumb up and cancel requests; results come back through the
     * callbacks passed to it.
     */
    private var mPresenter = presenter

    /**
     * One instance for the lifetime of this adapter, so the newest topic row binds the same nested
     * adapter each time and notifyNewestList can update it between binds.
     */
    private var mNewestAdapter = HomeNewestAdapter()
    /**
     * The newest topic click handlers read entries from this list by position; notifyNewestList
     * code 1 replaces its contents.
     */
    private var mNewestList = mutableListOf<NewestTopicEntity>()
    /**
     * Written only by refreshUserInfo.
     */
    private var mUserInfo: UserInfo? = null

    init {
        // Maps each item type to its layout; convert branches on the same numbers, so a new type
        // needs both an entry here and a branch there.
        addItemType(1, R.layout.item_group_home_hot_group)
        addItemType(0, R.layout.item_group_home_header)
        addItemType(2, R.layout.item_group_home_hot_trends)
        addItemType(3, R.layout.item_group_home_popular)
        addItemType(4, R.layout.item_group_home_newest)
    }

    /**
     * Runs on every bind, so the listeners and nested adapters created below are rebuilt whenever
     * a recycled row is bound again.
     */
    override fun convert(helper: BaseViewHolder, item: HomeRecommondInfo) {
        when (helper.itemViewType) {
            0 -> {
                // Both the image loader and the click listener cast each page model to
                // CommonBannerInfo, so bannerInfos must hold only that type.
                helper.getView<XBanner>(R.id.home_header_xb_right)
                        .loadImage { banner, model, view, position ->
                            val data = model as CommonBannerInfo
                            val simpleDraweeView = view as SimpleDraweeView
                            ImageLoader.loadImage(simpleDraweeView, data.imageSource)
                        }
                helper.getView<XBanner>(R.id.home_header_xb_right)
                        .setOnItemClickListener { banner, model, view, position ->
                            val data = model as CommonBannerInfo
                            // BannerLinkUtil.jumpTo receives the page's goto type, source and name
                            // and picks the destination from them.
                            BannerLinkUtil.jumpTo(mContext, data.gotoType, data.gotoSource, data.name)
                        }
                helper.getView<XBanner>(R.id.home_header_xb_right)
                        .setBannerData(R.layout.image_fresco_group, item.bannerInfos)

                // Only the first popular group feeds the left card; with an empty list this block
                // is skipped and those views are left as they were.
                if (item.popularGroupList.isNotEmpty()) {

                    val data = item.popularGroupList[0]

                    //加载左侧图片
                    val imageView = helper.getView<SimpleDraweeView>(R.id.home_header_sdv_left)
                    ImageLoader.loadImage(imageView, data.groupImage)

                    helper.setText(R.id.home_header_tv_title, data.groupName)

                    //头像
                    helper.getView<AudiencePortraitView>(R.id.home_header_apv)
                            .setNewData(data.joinUserImage, data.groupUserCount)

                    // Only the left image is clickable; it opens CircleHomepageScreen with that
                    // group's kid.
                    imageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {

                            val bundle = Bundle()
                            bundle.putLong("kid", data.kid)
                            RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
                        }
                    })

                }

            }
            2 -> {
                helper.setText(R.id.home_common_cl_tv, "热门话题")
                // The icon is hidden here and in the newest row, while the popular row keeps it
                // and gives its title bar a click listener.
                var iv = helper.getView<View>(R.id.home_common_cl_iv) as ImageView
                iv.visibility = View.GONE

                val banner = helper.getView<XBanner>(R.id.home_hot_trends_banner)
                val listData = item.hotTopicList
                banner.setBannerData(R.layout.layout_home_hot_topic_banner, listData)
                // Pages are spaced 12dp apart with the default transformer; each page's content is
                // built in loadImage below.
                banner.setViewPagerMargin(12.dp2px())
                banner.setPageTransformer(Transformer.Default)
                banner.loadImage { banner, model, view, position ->
                    val data = model as HomeHotTopicInfo

                    // Each banner page gets a fresh HomeHotTopicAdapter for its own topicList, and
                    // the click handler captures data, so position indexes that page's list rather
                    // than hotTopicList.
                    val rv = view.findViewById<RecyclerView>(R.id.home_hot_topic_banner_rv)!!
                    val adapter = HomeHotTopicAdapter()
                    rv.layoutManager = mContext.verticalLinearLayoutManager()
                    rv.adapter = adapter
                    adapter.setNewData(data.topicList)
                    //adapter点击
                    adapter.setOnItemClickListener { adapter, view, position ->

                        val bundle = Bundle()
                        // The topic's kid is unwrapped with !! before being passed as the dynamic
                        // id.
                        bundle.putLong("kid", data.topicList[position].kid!!)//动态kid
                        RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
                    }

                }


            }
            3 -> {
                helper.setText(R.id.home_common_cl_tv, "本周人气圈子")
                val popularRv = helper.getView<RecyclerView>(R.id.home_popular_rv)
                popularRv.layoutManager = mContext.verticalLinearLayoutManager()
                val popularAdapter = HomePopularAdapter(5)
                popularRv.adapter = popularAdapter

                //展开收起
                //设置footView
                val footView = mLayoutInflater.inflate(R.layout.layout_popular_footview, null)
                popularAdapter.setFooterView(footView)

                // Shows the first four groups and lets the footer toggle the rest; with 7 groups 4
                // are shown, a tap appends the other 3 to make 7, and a second tap clears back to
                // the first 4.
                if (item.popularGroupList.size > 4) {
                    val showList = java.util.ArrayList<PopularGroupEntitiy>()

                    // subListFront and subListAfter are views over popularGroupList, and showList
                    // keeps the same order, so a nested position matches the same index in
                    // popularGroupList, which the join and row click handlers rely on.
                    val subListFront = item.popularGroupList.subList(0, 4)
                    showList.addAll(subListFront)
                    popularAdapter.setNewData(showList)

                    val subListAfter = item.popularGroupList.subList(4, item.popularGroupList.size)
                    val tvFoot = footView.findViewById<TextView>(R.id.popular_footview_tv)!!
                    // The expanded state lives only in this closure, so a rebind starts collapsed
                    // again.
                    var isSelected = false
                    footView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            isSelected = !isSelected
                            //切换
                            if (isSelected) {
                                showList.addAll(subListAfter)
                                tvFoot.text = "收起"
                            } else {
                                showList.clear()
                                showList.addAll(subListFront)
                                tvFoot.text = "展开更多"
                            }
                            // A full refresh is used because the item count changes both ways; the
                            // footer text's selected state follows isSelected.
                            popularAdapter.notifyDataSetChanged()
                            tvFoot.isSelected = isSelected
                        }

                    })
                } else {
                    // With four or fewer groups the whole list is shown and the footer is dropped.
                    popularAdapter.setNewData(item.popularGroupList)
                    popularAdapter.removeFooterView(footView)
                }

                //点击加入圈子
                popularAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.home_popular_bt_join) {
                        //加入圈子
                        isLogin(mContext) {
                            // Runs only when isLogin lets the block through; the group id comes
                            // from the nested adapter's data, while success marks the same index
                            // of popularGroupList as joined and redraws only that row.
                            val params = HashMap<String, Any>()
                            val data = (adapter.data as MutableList<PopularGroupEntitiy>)[position]
                            params.put("groupKid", data.kid)
                            mPresenter.requestJoinGroup(params) {
                                // it is the success flag from requestJoinGroup; on false nothing
                                // changes.
                                if (it) {
                                    val data = (item.popularGroupList as MutableList<PopularGroupEntitiy>)[position]
                                    data.wasJoin = 1
                                    popularAdapter.notifyItemChanged(position)
                                }
                            }
                        }
                    } else if (view.id == R.id.home_popular_tv_newest_chat) {//最新讨论

                        val bundle = Bundle()
                        // The newest-chat text opens the group's latest dynamic through
                        // groupDynamicKid instead of the group itself.
                        bundle.putLong("kid", item.popularGroupList[position].groupDynamicKid)//群动态kid
                        RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)

                    }
                }
                //跳转到圈子详情
                popularAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = item.popularGroupList[position]
                    // Tapping a group row opens CircleHomepageScreen for that group's kid.
                    val bundle = Bundle()
                    bundle.putLong("kid", data.kid)//群kid
                    RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
                }

                //跳本周人气全部
                helper.getView<ConstraintLayout>(R.id.home_common_cl)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // The title bar opens CircleHomepageScreen without a kid, unlike
                                // the per-group taps.
                                RNUtil.openRNPage(mContext, "CircleHomepageScreen")
                            }
                        })
            }
            4 -> {
                helper.setText(R.id.home_common_cl_tv, "最新话题")

                var iv = helper.getView<View>(R.id.home_common_cl_iv) as ImageView
                iv.visibility = View.GONE
                val newestRv = helper.getView<RecyclerView>(R.id.home_newest_rv)
                newestRv.layoutManager = mContext.verticalLinearLayoutManager()
                // Binds the shared mNewestAdapter and resets its data to mNewestList, so whatever
                // notifyNewestList last put there is what shows.
                newestRv.adapter = mNewestAdapter
                mNewestAdapter.setNewData(mNewestList)
                //item点击事件
                mNewestAdapter.setOnItemClickListener { adapter, view, position ->

                    val bundle = Bundle()
                    // The entry is read from mNewestList by the tapped position.
                    bundle.putLong("kid", mNewestList[position].kid)//动态kid
                    RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
                }

                //item点赞和收藏点击事件
                mNewestAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.home_newest_tv_thumbs_up) {
                        //点赞
                        isLogin(mContext) {
                            // The like body targets the dynamic by kid and its author by userId,
                            // both as strings.
                            var t = ThmubUpBody()
                            t.targetKid = mNewestList[position].kid.toString()
                            t.actionType = "like"
                            t.targetType = "group-dynamic"
                            t.targetUserId = mNewestList[position].userId.toString()
                            // The tapped view's selected state picks the request: selected leads
                            // to cancelThumbUp, unselected to submitThumbUp.
                            if (view.isSelected) {
                                mPresenter.cancelThumbUp(t) {
                                    // A positive result counts as success; zero or negative leaves
                                    // the model untouched.
                                    if (it > 0) {
                                        mNewestList[position].likeFlag = 0
                                        val tmp = mNewestList[position].likes - 1
                                        // Keeps likes from going below zero: with likes 0, tmp is
                                        // -1 and the count stays 0 while likeFlag is still
                                        // cleared.
                                        if (tmp >= 0) {
                                            mNewestList[position].likes = tmp
                                        }
                                        mNewestAdapter.notifyItemChanged(position)
                                    }
                                }
                            } else {
                                mPresenter.submitThumbUp(t) {
                                    if (it > 0) {
                                        mNewestList[position].likeFlag = 1
                                        mNewestList[position].likes = mNewestList[position].likes + 1
                                        mNewestAdapter.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    } else if (view.id == R.id.home_newest_tv_favorite) {
                        //收藏
                        isLogin(mContext) {
                            // Favorites use the same cancel and submit calls with actionType
                            // favorite and, unlike the like body, set no targetUserId.
                            var t = ThmubUpBody()
                            t.targetKid = mNewestList[position].kid.toString()
                            t.actionType = "favorite"
                            t.targetType = "group-dynamic"

                            if (view.isSelected) {
                                mPresenter.cancelThumbUp(t) {
                                    if (it > 0) {
                                        mNewestList[position].favoriteFlag = 0
                                        val tmp = mNewestList[position].favorites - 1
                                        // Same floor at zero as for likes, applied to favorites.
                                        if (tmp >= 0) {
                                            mNewestList[position].favorites = tmp
                                        }
                                        mNewestAdapter.notifyItemChanged(position)
                                    }
                                }
                            } else {
                                mPresenter.submitThumbUp(t) {
                                    if (it > 0) {
                                        mNewestList[position].favoriteFlag = 1
                                        mNewestList[position].favorites = mNewestList[position].favorites + 1
                                        mNewestAdapter.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val hotRv = helper.getView<RecyclerView>(R.id.home_hot_group_rv)
                // Five columns, so position 9 is the last cell of the second row.
                hotRv.layoutManager = mContext.gridLayoutManager(5)

                val adapter = HomeHotGroupAdapter()
                hotRv.adapter = adapter

                adapter.setNewData(item.hotGroupList)

                // Position 9 opens the full category list; every other position opens that
                // category's list with its kid and classifyName as title.
                adapter.setOnItemClickListener { adapter, view, position ->
                    if (position == 9) {
                        //点击到全部的时候
                        RNUtil.openRNPage(mContext, "CircleCategoryList")
                    } else {
                        val bundle = Bundle()
                        bundle.putLong("kid", item.hotGroupList[position].kid)//分类kid
                        bundle.putString("title", item.hotGroupList[position].classifyName)//分类name
                        RNUtil.openRNPage(mContext, "CircleDetailList", bundle)
                    }
                }
            }
        }
    }

    /*
    * 通知最新话题列表刷新
    * */
    fun notifyNewestList(code: Int, topicEntities: MutableList<NewestTopicEntity>) {
        // Code 1 replaces the newest list, code 2 appends to it, and any other code is ignored.
        when (code) {
            1 -> {

                // Both branches clear mNewestList and refresh; a non-empty result is copied in
                // first, while an empty one leaves the list empty.
                val isEmpty = topicEntities.isEmpty()

                if(!isEmpty){
                    mNewestList.clear()
                    mNewestList.addAll(topicEntities)
                    mNewestAdapter.notifyDataSetChanged()
                }else{
                    mNewestList.clear()
                    mNewestAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                //加载更多，没有更多数据不做处理
                if (!topicEntities.isNullOrEmpty()) {
                    // Appends through mNewestAdapter.addData; a null or empty page is ignored.
                    mNewestAdapter.addData(topicEntities)
                }
            }
        }
    }

    fun refreshUserInfo() {
        // Reads the logged-in user from the DAOManager singleton's login service and keeps it in
        // mUserInfo.
        mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
    }
}
