/*
 * Shows the curated screen: a vertical RecyclerView driven by a multi-type adapter, with a banner
 * as its header. initView must run before loadData, since loadData uses the lateinit adapter,
 * banner and header that initView creates. A scroll listener pauses the banner's autoplay while
 * the list moves and resumes it when idle. It also passes the scrolling flag to the callback set
 * through setOnScrollingChangeListener. loadData fills four fixed section rows and four banner
 * pages that share one image url.
 */
package com.valdaren.discover.ui.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.model.BannerInfo
import com.valdaren.discover.model.TempData
import com.valdaren.discover.presenter.CarefullyChosenPresenter
import com.valdaren.discover.ui.adapter.carefullchosenadapter.CarefullyChosenMultiAdapter
import com.valdaren.discover.ui.adapter.carefullchosenadapter.CarefullyChosenViewType
import com.valdaren.discover.ui.views.ICarefullyChosenView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * Description: 精选界面
 */

class CarefullyChosenFragment : BaseFragment<ICarefullyChosenView, CarefullyChosenPresenter>(), ICarefullyChosenView {

    // 是否在滚动
    var mIsRvScrolling: Boolean = false
    // 滑动状态回调
    var mIsScrollingCallback: ((Boolean) -> Unit)? = null


    override fun getLayoutRes(): Int {
        return R.layout.fragment_carefully_chosen
    }

    lateinit var mAdapter: CarefullyChosenMultiAdapter
    lateinit var mRv: RecyclerView

    // banner header
    lateinit var mBannerHeader: View
    lateinit var mXBanner: XBanner

    override fun initView() {
        mRv = mRootView.findViewById(R.id.fra_dis_rv)
        mAdapter = CarefullyChosenMultiAdapter(this)
        mRv.layoutManager = verticalLinearLayoutManager()
        mRv.adapter = mAdapter

        // 添加 RV 滚动监听 主要用于 banner
        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle, such as dragging or settling, counts as scrolling.
                mIsRvScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                mIsScrollingCallback?.invoke(mIsRvScrolling)
                if (mIsRvScrolling) {
                    // mXBanner is assigned only after this listener is registered, and it is first
                    // read here when a scroll state changes.
                    mXBanner.stopAutoPlay()
                } else {
                    mXBanner.startAutoPlay()
                }
            }
        })
        // 设置banner
        mBannerHeader = inflate(R.layout.discover_banner_item)
        mXBanner = mBannerHeader.findViewById(R.id.dis_ba_it_banner)
        // banner加载图片
        mXBanner.loadImage { banner, model, view, position ->
            val simpleImageView = (view as SimpleDraweeView)
            ImageLoader.loadImage(simpleImageView, (model as BannerInfo).url)
        }
    }

    override fun initData() {

    }

    override fun loadData() {
        // These rows carry only a viewType, so the adapter builds each section from its type, and
        // the list order is the display order.
        val clist = arrayListOf(
                TempData(viewType = CarefullyChosenViewType.TYPE_TODAY.type),
                TempData(viewType = CarefullyChosenViewType.TYPE_COURSE.type),
                TempData(viewType = CarefullyChosenViewType.TYPE_INGREDIENT.type),
                TempData(viewType = CarefullyChosenViewType.TYPE_COOK.type))
        mAdapter.setNewData(clist)
        val ilist = arrayListOf(
                BannerInfo(url),
                BannerInfo(url),
                BannerInfo(url),
                BannerInfo(url))
        // Each of the four BannerInfo entries becomes one page inflated from
        // discover_banner_item_item.
        mXBanner.setBannerData(R.layout.discover_banner_item_item, ilist)
        // The banner view becomes the list header and sits above the four section rows.
        mAdapter.setHeaderView(mBannerHeader)
    }

    /**
     * This is declared below loadData but initialized at construction, so it is already set when
     * loadData reads it.
     */
    val url = "https://images.example/banner/sample.jpg"

    override fun getThis(): ICarefullyChosenView = this

    /**
     * 返回滑动状态
     */
    fun setOnScrollingChangeListener(scrollCallback: (Boolean) -> Unit) {
        // Only one callback is held, and a later call replaces it. It runs on every scroll state
        // change, with true while moving and false once idle.
        mIsScrollingCallback = scrollCallback
    }
}
