/*
 * Shows an ingredients screen with a banner, a grid of hot ingredients and a full ingredient list
 * grouped under initial letters, with a side letter index for jumping between groups. The views
 * are bound in initView, and each loadData call, including each pull to refresh, asks the
 * presenter for banners, hot ingredients and the ingredient data file. Results come back through
 * showResponse, which tells them apart by message code and by payload type. The full list is read
 * from a downloaded JSON file whose local path is kept in SPUtils, so a file saved earlier is
 * shown again when the view is next built.
 */
package com.valdaren.discover.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.discover.R
import com.valdaren.discover.common.INGREDIENT_BANNER_CODE
import com.valdaren.discover.common.INGREDIENT_OTHER_CODE
import com.valdaren.discover.common.download.DownloadService
import com.valdaren.discover.common.utils.getFileFromSD
import com.valdaren.discover.model.FoodsChildItem
import com.valdaren.discover.model.FoodsInfo
import com.valdaren.discover.model.FoodsItem
import com.valdaren.discover.presenter.IngredientsPresenter
import com.valdaren.discover.ui.activity.IIngredientsActivity
import com.valdaren.discover.ui.activity.IngredientsInfoActivity
import com.valdaren.discover.ui.adapter.FoodsAdapter
import com.valdaren.discover.ui.views.IIngredientsView
import com.valdaren.discover.widget.IndexView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.applySchedulersWithLifecycle
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.AppBarStateChangeListener
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.rv_item_decoration.HoverItemDecoration
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class IIngredientsFragment : BaseFragment<IIngredientsView, IngredientsPresenter>(), IIngredientsView, BaseFragment.ViewProvider {
    /**
     * Pull to refresh is only enabled while the app bar is fully expanded; the listener in
     * initListener switches it on and off.
     */
    lateinit var mSwipeRefresh: SwipeRefreshLayout  // 下拉刷新
    lateinit var mXBanner: XBanner  // 顶部Banner

    lateinit var mRecyclerViewHot: RecyclerView  // 热门采购
    lateinit var mAppbarLayout: AppBarLayout  // AppbarLayout

    /**
     * Kept so the side index can scroll the full list; it is null until initRecyclerView runs.
     */
    private var mLayoutManager: LinearLayoutManager? = null
    lateinit var mRecyclerView: RecyclerView  // 所有食材
    lateinit var mSideBar: IndexView
    lateinit var mDialogText: TextView
    /**
     * Stores two keys: "file_json_path" for the parsed local file and "request_download_file_path"
     * for the URL whose download was last started.
     */
    private var mSpInstance: SPUtils = SPUtils.getInstance()


    /**
     * 滑动到顶部
     */
    fun setScrollTop() {
        // scrollToPosition alone only makes row 0 visible; scrollToPositionWithOffset(0, 0) then
        // pins it flush with the top edge.
        mRecyclerView.scrollToPosition(0)
        val mLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        mLayoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ingredients
    }

    override fun initView() {
        // Every view is looked up and cast here, so initView must run after the fragment's view
        // exists and before any listener or response touches these fields.
        mSwipeRefresh = view?.findViewById<View>(R.id.fra_ingredients_swipeRefresh) as SwipeRefreshLayout
        mXBanner = view?.findViewById<View>(R.id.fra_ingredients_xbanner) as XBanner
        mRecyclerViewHot = view?.findViewById<View>(R.id.fra_ingredients_rv_hot) as RecyclerView
        mAppbarLayout = view?.findViewById<View>(R.id.fra_ingredients_appbar_layout) as AppBarLayout
        mRecyclerView = view?.findViewById<View>(R.id.fra_ingredients_rv) as RecyclerView
        mSideBar = view?.findViewById<View>(R.id.fra_ingredients_sidebar) as IndexView
        mDialogText = view?.findViewById<View>(R.id.fra_ingredients_dialog) as TextView

        /** 初始化banner */
        mXBanner.setOnItemClickListener(XBanner.OnItemClickListener { banner, model, view, position ->
            model as CommonBannerInfo
            // The jump happens before tracking, so a JSONException while building the event only
            // loses the analytics record, not the navigation.
            BannerLinkUtil.jumpTo(mContext, model.gotoType, model.gotoSource, model.name)
            // 埋点
            try {
                val jsonObject = JSONObject()
                jsonObject.put("bannar_gotoSource", model.gotoSource)
                jsonObject.put("bannar_name", model.name)
                jsonObject.put("picture_url", model.imageSource)
                GrowingIOUtil.track("bannar_click", jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        /** 热门采购列表初始化 */
        mRecyclerViewHot.layoutManager = gridLayoutManager(4)
        mRecyclerViewHot.adapter = mHotAdapter
        mRecyclerViewHot.isNestedScrollingEnabled = false // 禁止嵌套滑动
        // Gives the adapter the shared mFoodsInfoList instance, so showResponse can refill that
        // list and just call notifyDataSetChanged.
        mHotAdapter.setNewData(mFoodsInfoList)
        mHotAdapter.setOnItemClickListener { _, _, position ->
            if (position == 7) {
                activity?.let { Internals.internalStartActivity(it, IIngredientsActivity::class.java, arrayOf()) }
                return@setOnItemClickListener
            }
            val params = arrayOf("kid" to mHotAdapter.data[position].kid)
            activity?.let { Internals.internalStartActivity(it, IngredientsInfoActivity::class.java, params) }
        }

        /** 初始化RV */
        initRecyclerView()

        /** 初始化监听事件 */
        initListener()
        // Loads any file parsed in an earlier session straight away, so the full list is filled
        // before the network responses arrive.
        val path = mSpInstance.getString("file_json_path")
        initJsonData(path ?: "")
    }

    private fun initRecyclerView() {
        /** 所有食材列表初始化 */
        mLayoutManager = verticalLinearLayoutManager()
        mRecyclerView.layoutManager = mLayoutManager
        // The hover header for a row is that row's firstSpell, read from mList at draw time, so it
        // follows whatever rows initJsonData last loaded.
        mRecyclerView.addItemDecoration(HoverItemDecoration(activity, object : HoverItemDecoration.BindItemTextCallback {
            override fun getItemText(position: Int): String? {
                return mList[position].firstSpell
            }
        }))
        if (mAdapter != null) {
            mRecyclerView.adapter = mAdapter
        }
        mAdapter.setNewData(mList)

        mAdapter.setOnItemClickListener { _, _, position ->
            val childItem = mAdapter.data[position] as FoodsChildItem
            val params = arrayOf("kid" to childItem.kid)
            activity?.let { Internals.internalStartActivity(it, IngredientsInfoActivity::class.java, params) }
        }
    }


    /**
     * Linear scan that returns the first row whose firstSpell equals the letter, or -1. Because
     * rows are stored group by group, that row starts the group; for rows A, A, B, touching "B"
     * gives 2.
     */
    private fun getPositionForSection(section: String): Int {
        for (i in 0 until mList.size) {
            if (mList[i].firstSpell == section) return i
        }
        return -1
    }

    /**
     * Set to true only in the COLLAPSED state, so the side index collapses the app bar unless it
     * is already collapsed.
     */
    private var mIsExpand: Boolean = false

    /**
     * 初始化搜索索引染白布局监听事件
     */
    private fun initListener() {
        mSideBar.setOnTouchingLetterChangedListener(object : IndexView.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // Collapsing first hands the screen height to the list, so the scrolled-to group
                // is not hidden under the expanded header.
                if (!mIsExpand) {
                    mAppbarLayout.setExpanded(false)
                }

                // 该字母首次出现的位置
                val position = getPositionForSection(s)
                // Letters with no matching row, such as index letters absent from the data, leave
                // the list where it is.
                if (position != -1) {
                    mLayoutManager?.scrollToPositionWithOffset(position, 0)
                    mLayoutManager?.stackFromEnd = false
                }
            }
        })

        mAppbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // A partly collapsed bar (IDLE) also turns refresh off, so a downward swipe
                // mid-scroll expands the bar instead of starting a refresh.
                when (state) {
                    State.EXPANDED -> {
                        mIsExpand = false
                        mSwipeRefresh.isEnabled = true   //设置下拉刷新开启
                    }

                    State.COLLAPSED -> {
                        mIsExpand = true
                        mSwipeRefresh.isEnabled = false   //设置下拉刷新关闭
                    }
                    State.IDLE -> {
                        mIsExpand = false
                        mSwipeRefresh.isEnabled = false   //设置下拉刷新关闭
                    }
                }
            }
        })

        /** 设置下拉刷新回调事件 */
        mSwipeRefresh.setOnRefreshListener { loadData() }

    }

    /** Banner数据 */
    private val mParams = hashMapOf<String, Any>()

    override fun loadData() {
        // The three requests are started together, and their results may come back through
        // showResponse in any order.
        mPresenter.getBannerInfos(mParams)
        mPresenter.getIngredientsListByHot()
        mPresenter.getFoodInfosJson()
    }

    override fun initData() {
        mParams["position"] = "1"
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // Any response ends the refresh spinner, even though the other requests may still be
        // running.
        if (mSwipeRefresh.isRefreshing) mSwipeRefresh.isRefreshing = false

        when (msg) {
            INGREDIENT_BANNER_CODE -> {
                // Any payload other than an ArrayList is ignored, and the banner keeps its
                // previous data.
                if (k !is ArrayList<*>) return
                val list = k.filterIsInstance<CommonBannerInfo>()
                // An empty banner list hides the banner entirely rather than showing an empty
                // slider.
                if (list.isNotEmpty()) {
                    mXBanner.visibility = View.VISIBLE
                    mXBanner.setBannerData(list)
                } else {
                    mXBanner.visibility = View.GONE
                }
            }
            INGREDIENT_OTHER_CODE -> {
                when (k) {
                    is ArrayList<*> -> {
                        // The grid list is cleared even when the new list is empty, so an empty
                        // response leaves no hot items.
                        mFoodsInfoList.clear()

                        val mList = k.filterIsInstance<FoodsInfo>()
                        // For more than six items only the first seven are kept and a local "more"
                        // tile is appended, giving at most eight tiles, two rows of four. For
                        // example, ten items become seven plus the tile, and five items are shown
                        // as is.
                        if (mList.size > 6) {
                            val subList = mList.subList(0, 7)
                            val moreFoodsInfo = FoodsInfo()
                            moreFoodsInfo.chName = "更多分类"
                            moreFoodsInfo.imgResoure = R.mipmap.icon_more
                            mFoodsInfoList.addAll(subList)
                            mFoodsInfoList.add(moreFoodsInfo)
                        } else if (mList.isNotEmpty() && mList.size <= 6) {
                            mFoodsInfoList.addAll(mList)
                        }

                        mHotAdapter.notifyDataSetChanged()
                    }
                    is String -> {
                        val spFile = mSpInstance.getString("request_download_file_path")
                        // The URL is stored before the download starts, so the same URL is not
                        // requested again while it is stored; a failed download clears it so a
                        // later response tries again, and a different URL starts a new download.
                        if (spFile.isNullOrEmpty() || k != spFile) {
                            mSpInstance.put("request_download_file_path", k)
                            DownloadService().downloadFile(activity, k).subscribe({
                                // Only the completed event is acted on; the saved path is
                                // persisted first so the next initView can reuse the file, then it
                                // is parsed.
                                if (it.isCompleted) {
                                    val filePath = it.filePath
                                    mSpInstance.put("file_json_path", filePath)
                                    initJsonData(filePath ?: "")
                                }
                            }, { mSpInstance.remove("request_download_file_path") })
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the file is missing. Otherwise it reads and parses the file as a list of
     * groups inside an Observable whose scheduling and lifecycle binding come from
     * applySchedulersWithLifecycle. It emits the group letters and then, in onNext, swaps the
     * flattened rows into mList.
     */
    @Suppress("UNCHECKED_CAST")

    private fun initJsonData(filePath: String) {
        if (File(filePath).exists()) {
            try {
                val rows: MutableList<FoodsChildItem> = ArrayList()
                Observable.create(ObservableOnSubscribe<List<String>> { emitter ->
                    val json = getFileFromSD(filePath)
                    val foodsItemList = Gson().fromJson<List<FoodsItem>>(json,
                            object : TypeToken<List<FoodsItem>>() {}.type)
                    val linkedList: MutableList<String> = ArrayList()
                    for (item in foodsItemList) {
                        // Groups with a null or empty food list are skipped entirely, so every
                        // letter given to the side index has at least one row to scroll to.
                        if (item.foodListVOS != null && item.foodListVOS!!.isNotEmpty()) {
                            val itemFirstSpell = item.firstSpell
                            // A group with no firstSpell still gets an entry, an empty string, so
                            // the side index keeps one entry per kept group.
                            linkedList.add(if (itemFirstSpell != null) itemFirstSpell else "")
                            // rows is flat, in group order, and replaces mList in onNext, so the
                            // first row of each group is where that letter starts.
                            rows.addAll(item.foodListVOS!!)
                        }
                    }
                    emitter.onNext(linkedList)
                })
                        .compose<List<String>>(applySchedulersWithLifecycle(this))
                        .subscribe(object : Observer<List<String>> {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onNext(value: List<String>) {
                                // The side index and the list are updated together in onNext, so
                                // the letters and the rows they point to come from the same file.
                                mSideBar.setWords(value.toTypedArray())
                                mList.clear()
                                mList.addAll(rows)
                                mAdapter.notifyDataSetChanged()
                            }

                            // Read or parse failures arrive here and are only logged; the previous
                            // list stays on screen.
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }
                            override fun onComplete() {}
                        })

            } catch (e: Exception) {
            }
        }
    }

    /**
     * A failed request only stops the refresh spinner; the banner and both lists keep what they
     * last showed.
     */
    override fun showError(e: Throwable) {
        if (mSwipeRefresh.isRefreshing) mSwipeRefresh.isRefreshing = false
    }

    override fun adapter(): Array<BaseQuickAdapter<*, *>?> {
        // Only the full-ingredient adapter is reported, not the hot grid adapter.
        return arrayOf(mAdapter)
    }

    override fun refreshLayout(): SwipeRefreshLayout {
        return mSwipeRefresh
    }

    /**
     * These initializers run when the object is built, before initView, so the adapters and lists
     * already exist when initView and initRecyclerView use them.
     */
    private val mAdapter: FoodsAdapter = FoodsAdapter()   // RV 所有食材

    private var mHotAdapter = HotFoodsAdapter()
    private val mFoodsInfoList: MutableList<FoodsInfo> = arrayListOf()
    /**
     * Swapped wholesale in initJsonData; the hover decoration and getPositionForSection both index
     * into it.
     */
    private var mList: MutableList<FoodsChildItem> = ArrayList()

    /**
     * Binds one hot tile. Position 7 is the appended "more" tile, which shows a local drawable
     * resource. Other tiles load their cover URL, with an empty URL replaced by a fixed non-empty
     * string before loading.
     */
    class HotFoodsAdapter : BaseQuickAdapter<FoodsInfo, BaseViewHolder>(R.layout.item_foods_hot) {
        override fun convert(helper: BaseViewHolder, item: FoodsInfo) {
            helper.setText(R.id.food_hot_tv, item.chName)
            val pos = helper.adapterPosition
            val sdv = helper.getView<SimpleDraweeView>(R.id.foods_hot_iv)
            if (pos == 7) {
                ImageLoader.loadDrawable(sdv, item.imgResoure)
            } else {
                val urlFixed = if (item.coverImgUrl.isEmpty()) "asdasd" else item.coverImgUrl
                ImageLoader.loadImage(sdv, urlFixed)
            }
        }
    }

    override fun getThis(): IIngredientsView {
        return this
    }
}
