/*
 * Shows a paged list of stores for one shop classification. Data is requested through
 * StoreHomePresenter and drawn by StoreSortMultiAdapter. initData fills one request map with page,
 * page size, classification id and area code, and the first load, refresh, load-more and
 * location-change paths all reuse it, changing only pageNo or areaCode. Results return through
 * showResponse, which wraps each MerchantListItemVO as a StoreSortInfo, attaches products from
 * setProducts to every fourth store, and decides whether more pages may be requested. setProducts
 * has to be called before any response with four or more stores arrives, because mProducts is
 * lateinit.
 */
package com.bravavel.moudle_store.ui.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravavel.moudle_store.R
import com.bravavel.moudle_store.model.StoreSortInfo
import com.bravavel.moudle_store.presenter.StoreHomePresenter
import com.bravavel.moudle_store.ui.adapter.StoreSortMultiAdapter
import com.bravavel.moudle_store.ui.views.IStoreHomeView
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.ProductMainVO
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.LOAD_MORE
import com.valdaren.module_core.common.REFRESH
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.model.MerchantListItemVO
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.location.LInfo
import com.valdaren.module_ui.location.LocationInfo
import com.valdaren.module_ui.utils.ReturnToTopUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

import org.greenrobot.eventbus.Subscribe

class StoreSortFragment : BaseFragment<IStoreHomeView, StoreHomePresenter>(), IStoreHomeView,
    BaseFragment.ViewProvider {

    protected override fun getThis(): IStoreHomeView {
        return this
    }

    /**
     * Looked up in the current view on every access, so a recreated view gets its own list.
     * view!! means this must be touched only while the view exists.
     */
    private val mRv: RecyclerView
        get() = view!!.findViewById<RecyclerView>(R.id.store_home_rv)!!
    /**
     * Passed to the adapter through setNewData, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    private val mDatasList = mutableListOf<StoreSortInfo>()
    private lateinit var mAdapter: StoreSortMultiAdapter
    /**
     * Gates load-more callbacks. It becomes false after an empty page, a page shorter than
     * mPageSize, or any error.
     */
    private var mCanLoadMore = true
    /**
     * One-based page number, copied into mParams["pageNo"] before each request.
     */
    private var mCurrentPage = 1
    private var mPageSize = 10
    private var mLisenter: IOnRefreshLisenter? = null
    //筛选母类id
    private var mKid: Long = 0
    private var mExaminationFlag: String? = null
    /**
     * A single shared request map that each load mutates in place before handing it to the
     * presenter.
     */
    private val mParams = HashMap<String, Any>()
    private lateinit var mProducts: List<ProductMainVO>

    interface IOnRefreshLisenter{
        fun onRefreshLisenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_store_sort
    }

    fun newInstance(lisenter: IOnRefreshLisenter){
        mLisenter = lisenter
    }

    fun setProducts(list: List<ProductMainVO>){
        mProducts = list
    }

    override fun initData() {
        // A missing "kid" argument falls back to 0.
        mKid = arguments?.getLong("kid")?:0
        mExaminationFlag = arguments?.getString("examinationFlag")
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
        mParams["shopClassifyId"] = mKid

        // A user-chosen city takes priority over the auto-detected one, and a null cityCode
        // becomes an empty string. If neither location exists, areaCode is left out of the map.
        if(LocationInfo.userChooseLocation != null){
            mParams["areaCode"] = LocationInfo.userChooseLocation?.cityCode?.toString() ?: ""
        } else{
            if(LocationInfo.autoLocation != null){
                mParams["areaCode"] = LocationInfo.autoLocation?.cityCode?.toString() ?: ""
            }
        }
    }

    override fun initView() {
        setMViewProvider(this)
        
        mAdapter = StoreSortMultiAdapter()
        mRv.layoutManager = verticalLinearLayoutManager()
        mRv.addItemDecoration(
            HorizontalItemDecoration.Builder(getMContext())
                .size(12.dp2px())
                .color(findColor(R.color.COLOR_F7F6FB))
                .build()
        )
        mRv.adapter = mAdapter
        // Together with the next line, this shows base_empty_view whenever mDatasList is empty,
        // for example after an empty first page or an error.
        mAdapter.isUseEmpty(true)
        mAdapter.setEmptyView(View.inflate(getMContext(), R.layout.base_empty_view, null))
        mAdapter.setEnableLoadMore(true)
        // The adapter may still fire this callback after the last page, so the request is only
        // sent while mCanLoadMore is true.
        mAdapter.setOnLoadMoreListener({
            if(mCanLoadMore){
                onLoadMoreData()
            }
        }, mRv)
        mAdapter.setLoadMoreView(RvLoadMoreView())
        mAdapter.setNewData(mDatasList)
        mAdapter.setOnItemClickListener { _, _, _ -> }

        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // Running sum of dy since the last reset, used as the list's scroll offset.
            private var y = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                y += dy
                // The show and hide thresholds differ to avoid flicker. With a SCREEN_HEIGHT of
                // 2000, the arrow turns on at y ≥ 1200 and turns off only at y ≤ 500.
                if (y >= SCREEN_HEIGHT()*0.6 && !ReturnToTopUtil.getArrowState(0) && !mIsScrollToTopByTapArrow)
                    ReturnToTopUtil.notifyTabIconChange(0,true)

                if (y <= SCREEN_HEIGHT()/4
                    && ReturnToTopUtil.getArrowState(0) && !mIsScrollToTopByTapArrow)
                    ReturnToTopUtil.notifyTabIconChange(0,false)

                // After an arrow-triggered jump to the top, the first scroll event skips both
                // toggles above, clears the flag and zeroes y.
                if (mIsScrollToTopByTapArrow){
                    mIsScrollToTopByTapArrow = false
                    y = 0
                }

            }
        })
    }

    /**
     * Public so the owner can set it before calling scrollToTop.
     */
    var mIsScrollToTopByTapArrow: Boolean = false

    fun scrollToTop(){
        mRv.scrollToPosition(0)
    }

    @Subscribe
    fun handleLocationInfo(location: LInfo) {
        // A new location replaces the area code and reloads from page 1.
        mParams["areaCode"] = location.cityCode?.toString() ?: ""
        onRefreshData()
    }

    override fun loadData() {
        mPresenter.run {
            getHomeStoreList(mParams, FIRST_LOAD)
        }
    }

    private fun onRefreshData(){
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mPresenter.run {
            getHomeStoreList(mParams, REFRESH)
        }
    }

    private fun onLoadMoreData(){
        // The page number advances before the request is sent.
        mCurrentPage++
        mParams["pageNo"] = mCurrentPage
        mPresenter.run {
            getHomeStoreList(mParams, LOAD_MORE)
        }
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // Any response other than a PageList is ignored.
        if (k !is PageList<*>) return

        val tempList: MutableList<StoreSortInfo> = mutableListOf()
        // Entities that are not MerchantListItemVO are dropped, and null entities give an empty
        // page.
        k.entities?.filterIsInstance<MerchantListItemVO>()?.forEach {
            tempList.add(StoreSortInfo("store", it))
        }
        var isEmptyPage = tempList.isNullOrEmpty()

        when (msg) {
            FIRST_LOAD, REFRESH -> {
                if(!isEmptyPage){
                    mDatasList.clear()
                    mDatasList.addAll(tempList)
                    // Indices 3, 7, 11 … receive mProducts[0], [1], [2] …. With 10 stores and 2
                    // products, index 3 gets product 0, index 7 gets product 1, and stores beyond
                    // the available products are left unchanged.
                    var i = -1
                    mDatasList.forEachIndexed { index, storeSortInfo ->
                        if( (index+1) % 4 == 0){
                            i++
                            if(i <  mProducts.size)
                            storeSortInfo.storeInfo?.productMainVO = mProducts[i]
                        }
                    }

                    // A short page marks the end. With a page size of 10, a response of 7 stops
                    // further loading.
                    if(tempList.size < mPageSize){
                        mCanLoadMore = false
                        mAdapter.loadMoreEnd()
                    } else{
                        mCanLoadMore = true
                        mAdapter.loadMoreComplete()
                    }

                    mAdapter.notifyDataSetChanged()
                    return
                }
                // An empty first or refreshed page clears the list so the empty view appears.
                mCanLoadMore = false
                mDatasList.clear()
                mAdapter.loadMoreEnd()
                mAdapter.notifyDataSetChanged()
            }
            LOAD_MORE -> {
                // An empty extra page only ends paging and keeps the rows already shown.
                if(isEmptyPage){
                    mCanLoadMore = false
                    mAdapter.loadMoreEnd()
                    return
                }
                if(tempList.size < mPageSize){
                    mCanLoadMore = false
                    mAdapter.loadMoreEnd()
                } else{
                    mAdapter.loadMoreComplete()
                }
                mDatasList.addAll(tempList)
                var i = -1
                // Walks the whole list from index 0, so earlier rows get the same products
                // assigned again at their unchanged positions.
                mDatasList.forEachIndexed { index, storeSortInfo ->
                    if( (index+1) % 4 == 0){
                        i++
                        if(i <  mProducts.size)
                            storeSortInfo.storeInfo?.productMainVO = mProducts[i]
                    }
                }
                // The inserted range starts at the old size. Going from 10 to 20 items notifies
                // position 10 with a count of 10.
                mAdapter.notifyItemRangeInserted(mDatasList.size - tempList.size,tempList.size)
            }
        }
    }

    override fun adapter(): Array<BaseQuickAdapter<*, *>> {
        return arrayOf(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        // Builds a new SwipeRefreshLayout from the context on each call.
        return SwipeRefreshLayout(getMContext()!!)
    }

    /**
     * Whatever the load type, an error stops paging and clears the list, which brings up the empty
     * view.
     */
    override fun showError(e: Throwable, loadType: Int) {
        mCanLoadMore = false
        mDatasList.clear()
        mAdapter.loadMoreEnd()
        mAdapter.notifyDataSetChanged()
    }

}
