/*
 * Holds the pieces CommunityRecommendFragment plugs into its post list and banners: grid spacing,
 * post row taps, banner page loaders, and log-only handlers for the circle category request. The
 * row and popular-people handlers reach into the fragment's main adapter, presenter and follow
 * indices, and the like and follow actions go through isLogin before any presenter call.
 */
package com.valdaren.module_group.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CommunityPopularPeopleModel
import com.valdaren.module_group.model.FollowBody
import com.valdaren.module_group.model.MyJoinedTopicModel
import com.valdaren.module_group.ui.adapter.CarefullyChosenTopicAdapter
import com.valdaren.module_group.ui.adapter.PopularInnerRvAdapter
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * Spacing of the two-column post grid; the header (adapter position 0) gets none.
 */
class CommunityRecommendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The header keeps zero offsets.
        if (parent.getChildAdapterPosition(view) == 0) return
        val space = dp2px(5)
        val spanIndex = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0
        // Span 0 is the left column: it gets 10 dp on its outer edge and 5 dp on its inner edge,
        // and span 1 the reverse. The gap between the columns is therefore 5 + 5 = 10 dp, matching
        // the outer margins. Views without staggered layout params count as span 0.
        outRect.left = if (spanIndex == 0) space * 2 else space
        outRect.right = if (spanIndex == 0) space else space * 2
        outRect.top = space * 2
    }
}

/**
 * Post row taps: the like button likes or unlikes (login needed), the name and portrait open the
 * author's page.
 */
class CommunityRecommendChildClickListener(private val fragment: CommunityRecommendFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's data list; the +1 in the notifyItemChanged calls below
        // moves it past the header row at adapter position 0.
        val item = fragment.mMainAdapter.data[position]
        when (view.id) {
            R.id.community_recommend_item_fl_thumb_up, R.id.community_recommend_item_iv_thumb_up -> fragment.isLogin({
                // Like and unlike send the same body with actionType "like"; the presenter method
                // chosen decides the direction.
                val body = ThmubUpBody(actionType = "like", targetKid = item.kid.toString(),
                    targetType = "community-post", targetUserId = item.createUserId.toString())
                if (item.likeFlag == 1) {
                    fragment.mPresenter.cancelThumbUp(body) {
                        // The local post is changed only when the callback reports a positive
                        // count. The "thumbs_up" payload lets RecyclerView rebind just that row
                        // partially.
                        if (it > 0) {
                            item.likeFlag = 0
                            // A null count counts as 0, and the result never drops below 0, so
                            // unliking at 0 stays at 0.
                            item.likes = maxOf((item.likes ?: 0) - 1, 0)
                            fragment.mMainAdapter.notifyItemChanged(position + 1, "thumbs_up")
                        }
                    }
                } else {
                    fragment.mPresenter.submitThumbUp(body) {
                        if (it > 0) {
                            item.likeFlag = 1
                            item.likes = (item.likes ?: 0) + 1
                            fragment.mMainAdapter.notifyItemChanged(position + 1, "thumbs_up")
                        }
                    }
                }
            })
            R.id.community_recommend_item_tv_name, R.id.community_recommend_item_portrait -> {
                val bundle = Bundle()
                // A missing author id is sent as 0.
                bundle.putLong("uid", item.createUserId ?: 0L)
                RNUtil.openRNPage(fragment.context, "MasterMainPage", bundle)
            }
        }
    }
}

/** Top banner pages: one image per CommonBannerInfo. */
object CommunityRecommendBannerLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Both casts assume CommonBannerInfo models and SimpleDraweeView pages; any other type
        // throws ClassCastException.
        ImageLoader.loadImage(view as SimpleDraweeView, (model as CommonBannerInfo).imageSource)
    }
}

/** Popular people pages: three people a page; the follow button follows or unfollows (login needed). */
class PopularBannerAdapter(private val fragment: CommunityRecommendFragment) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Each page bind makes a new adapter and layout manager for the page's RecyclerView, then
        // fills it with that page's people.
        val rv = view!!.findViewById<RecyclerView>(R.id.community_recommend_banner_rv)!!
        val adapter = PopularInnerRvAdapter()
        rv.layoutManager = LinearLayoutManager(view.context)
        rv.adapter = adapter
        adapter.setNewData((model as CommunityPopularPeopleModel).entities)
        adapter.setOnItemChildClickListener { _, _, index ->
            val person = adapter.data[index]
            fragment.isLogin({
                // The tapped banner page (position) and row (index) are stored on the fragment
                // before the request goes out.
                fragment.mCurrentFollowPageIndex = position
                fragment.mCurrentFollowItemIndex = index
                // The first argument is false only when followStatus is 1; any other status, null
                // included, passes true.
                fragment.mPresenter.followOrUnFollowSomeBody(person.followStatus != 1, FollowBody(person.userId))
            })
        }
    }
}

/** Chosen topic pages: three topics a page. */
object CarefullyChosenBannerLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Like the popular-people pages, each bind builds a new adapter and layout manager and
        // needs MyJoinedTopicModel models, or the cast throws.
        val rv = view!!.findViewById<RecyclerView>(R.id.community_recommend_banner_rv)!!
        val adapter = CarefullyChosenTopicAdapter()
        rv.layoutManager = LinearLayoutManager(view.context)
        rv.adapter = adapter
        adapter.setNewData((model as MyJoinedTopicModel).entities)
    }
}

/** Failures of the circle category request on the first load: only logged, the "look all" button then passes null. */
object InitDataErrorHandler : (Throwable) -> Unit {
    /**
     * As an object implementing (Throwable) -> Unit, one shared instance can be passed wherever an
     * error lambda is expected.
     */
    override fun invoke(e: Throwable) {
        LogUtils.e("community init: circle category failed", e)
    }
}

/** Failures of the circle category request on a refresh: only logged, the previous result stays. */
object RefreshDataErrorHandler : (Throwable) -> Unit {
    /**
     * The throwable goes to LogUtils with a message that tells refresh failures apart from those
     * of the first load.
     */
    override fun invoke(e: Throwable) {
        LogUtils.e("community refresh: circle category failed", e)
    }
}
