/*
 * Shows a paged list of nutrition experts below an inflated header, with a toolbar that fades in
 * as the list scrolls and a two-step guide overlay that highlights two header icons. initView
 * wires the list, pull-to-refresh and load-more, then asks the presenter for page 1. The
 * presenter's results come back through showResponse, tagged cmd 1 for the first load, 2 for load
 * more and 3 for refresh. Paging state in mCurrentPage, mCanLoadMore and mParams is shared by the
 * request methods and showResponse. The guide's icons are looked up from mHeader, which initView
 * assigns.
 */
package com.melmedor.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bravavel.module_imui.common.dp2px
import com.melmedor.R
import com.melmedor.ui.adapter.VideoProfessorListAdapter
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.UserSitNutritionistInfoAppVO
import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.magic_indicator.buildins.ArgbEvaluatorHolder
import com.valdaren.module_ui.widget.newbie_guide.NewbieGuide
import com.valdaren.module_ui.widget.newbie_guide.core.Controller
import com.valdaren.module_ui.widget.newbie_guide.listener.OnLayoutInflatedListener
import com.valdaren.module_ui.widget.newbie_guide.model.GuidePage
import com.valdaren.module_ui.widget.newbie_guide.model.HighLight
import com.valdaren.module_ui.widget.newbie_guide.model.HighlightOptions
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView

import java.util.concurrent.TimeUnit

import ydk.navigation.Navigation

class VideoConsultationFragment : BaseFragment<IBaseView, VideoConsultationPresenter>(),
    IBaseView {
    companion object {
        @JvmStatic
        fun newInstance(): VideoConsultationFragment {
            return VideoConsultationFragment()
        }
    }

    /**
     * The presenter gets this fragment as its view, so its results arrive in showResponse.
     */
    override fun getThis(): IBaseView {
        return this
    }

    /**
     * Keeps initGuide to one run per fragment instance, even though onSupportVisible can fire many
     * times.
     */
    private var isInitGuide = false

    var isShowTopIndicator: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_video_consultation
    }

    private lateinit var mAdapter: VideoProfessorListAdapter
    /**
     * A running sum of scroll deltas rather than an offset read from the layout manager, so
     * scrollToTop has to reset it to keep the toolbar fade in step with the list.
     */
    private var scrolledY: Int = 0
    private lateinit var mRv: RecyclerView
    private lateinit var mRefreshLayout: SwipeRefreshLayout

    /**
     * Page size 15 and page 1 are set once here; later requests change only pageNo.
     */
    override fun initData() {
        mParams["pageSize"] = mPageSize
        mParams["pageNo"] = mCurrentPage
    }

    private val ivSpecialist: ImageView by lazy {
        mHeader.findViewById<ImageView>(R.id.iv_specialist)
    }

    private val ivMYmessage: ImageView by lazy {
        mHeader.findViewById<ImageView>(R.id.iv_my_message)
    }

    private lateinit var mHeader: View

    /**
     * Leaves the toolbar, title and back icon fully transparent, which is what the scroll listener
     * produces at offset 0.
     */
    fun scrollToTop() {
        mRv.scrollToPosition(0)
        scrolledY = 0
        mToolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"))
        mToolbarTitle.setTextColor(Color.parseColor("#00FFFFFF"))
        mToolbarBack.setColorFilter(Color.parseColor("#00FFFFFF"))
    }

    override fun initView() {
        mAdapter = VideoProfessorListAdapter()
        mRv = mRefreshRv.recyclerView.apply {
            layoutManager = verticalLinearLayoutManager()
            adapter = mAdapter
        }
        mRefreshLayout = mRefreshRv.swipeRefreshLayout
        // Load more runs only while mCanLoadMore is true; showResponse clears it once a page comes
        // back with fewer than mPageSize items.
        mAdapter.setOnLoadMoreListener(
            {
                if (mCanLoadMore) {
                    onLoadMoreData()
                }
            }, mRv
        )
        mRefreshLayout.setOnRefreshListener {
            onRefreshData()
        }
        mAdapter.setLoadMoreView(RvLoadMoreView())

        mHeader = inflate(R.layout.video_consultation_header)
        mAdapter.setHeaderView(mHeader)
        // Cmd 1 marks the first load; showResponse handles it like a refresh and replaces the
        // adapter data.
        mPresenter.getProfessorList(mParams, 1) //营养专家
        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The fade distance is 295dp minus 80dp; at density 3 that is 885 - 240 = 645 px.
            private val total = 295.dp2px() - 80.dp2px()
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledY += dy
                // Colors keep updating for 300 px past total, where alpha is clamped to 1, so a
                // scroll that jumps past total within that window still ends on fully opaque
                // colors.
                if (scrolledY >= 0 && (total + 300) >= scrolledY) {
                    // With total 645 px and scrolledY 322, alpha is about 0.5, giving a
                    // half-opaque white background and a half-opaque black title and back icon.
                    val alpha = scrolledY.toFloat() / total.toFloat()
                    val newA = if (alpha > 1) 1f else alpha
                    // 中间状态颜色
                    val lightArgb = ArgbEvaluatorHolder.eval(
                        newA, Color.parseColor("#00FFFFFF"),
                        Color.parseColor("#FFFFFFFF")
                    )

                    val darkArgb = ArgbEvaluatorHolder.eval(
                        newA, Color.parseColor("#00FFFFFF"),
                        Color.parseColor("#FF000000")
                    )
                    mToolbar.setBackgroundColor(lightArgb)
                    mToolbarTitle.setTextColor(darkArgb)
                    mToolbarBack.setColorFilter(darkArgb)
                }
                // The extra listener gets every scroll event, whether or not it falls inside the
                // fade range.
                extraScrollListener?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                super.onScrollStateChanged(recyclerView, state)
                extraScrollListener?.onScrollStateChanged(recyclerView, state)
            }
        })
        // ExpertsWeekly opens without a login check; the message icon below uses the default and
        // requires login.
        ivSpecialist.clicksThrottle {
            openRNPage("ExpertsWeekly", false)
        }
        ivMYmessage.clicksThrottle {
            openRNPage("SpecialistDiagnoseScreen")
        }
        mToolbarBack.clicksThrottle {
            (activity as NpWrapActivity).finish()
        }

        // Passes the tapped expert's userId as "expertId", falling back to 0 when it is null.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putLong("expertId", mAdapter.data[position].userId ?: 0)
            Navigation.openRNPage(
                mContext,
                "ExpertRegister",
                bundle
            )
        }
    }

    /**
     * Sends mCurrentPage, which showResponse has already advanced after the previous full page;
     * cmd 2 appends the results.
     */
    private fun onLoadMoreData() {
        mParams["pageNo"] = mCurrentPage
        mPresenter.getProfessorList(mParams, 2)
    }

    /**
     * Refresh restarts at page 1 and uses cmd 3 to replace the list; mCanLoadMore is recomputed
     * only when the response arrives.
     */
    private fun onRefreshData() {
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage

        mPresenter.getProfessorList(mParams, 3)
    }

    /**
     * When chackLogin is true, the page opens only from within isLogin's callback.
     */
    private fun openRNPage(componentName: String, chackLogin: Boolean = true) {
        if (chackLogin) {
            isLogin({
                RNUtil.openRNPage(activity, componentName)
            })
        } else {
            RNUtil.openRNPage(activity, componentName)
        }
    }

    override fun <K> showResponse(k: K, cmd: Int) {

        // Every response stops the refresh spinner first, whatever its type.
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }

        if (k is PageList<*>) {
            // filterIsInstance drops entities of other types, so the size check below counts only
            // UserSitNutritionistInfoAppVO items.
            val entities = k.entities?.filterIsInstance<UserSitNutritionistInfoAppVO>()
            if (entities != null) {
                // A page counts as full when it has at least mPageSize items: 15 items keep paging
                // on, 14 stop it. A null entity list leaves the previous flag in place.
                mCanLoadMore = entities.size >= mPageSize
            }
            when (cmd) {
                1, 3 -> {
                    // An empty first load or refresh leaves the current list as it is instead of
                    // clearing it.
                    if (entities.isNullOrEmpty().not()) {
                        mAdapter.setNewData(entities)
                    }
                }
                2 -> {
                    if (!entities.isNullOrEmpty()) {
                        mAdapter.addData(entities)
                    }
                    // Called even for an empty page, so the adapter always leaves its loading
                    // state.
                    mAdapter.loadMoreComplete()
                }
            }
            // Runs for every cmd. After a full 15-item first page, mCurrentPage becomes 2, which
            // the next load more sends. A short page instead shows the adapter's end state.
            if (mCanLoadMore) {
                mCurrentPage++
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }

    /**
     * Paging state shared by the load-more callback, the refresh listener and showResponse.
     */
    private var mCanLoadMore: Boolean = true
    private var mPageSize: Int = 15
    private var mCurrentPage: Int = 1
    /**
     * One map is reused for every request, so pageSize stays set while pageNo is overwritten.
     */
    private val mParams: HashMap<String, Any> = HashMap<String, Any>()

    /**
     * These views are resolved from mRootView on first access and cached after that.
     */
    private val mRefreshRv by lazy {
        mRootView.findViewById<SwipeRefreshRecyclerView>(R.id.video_consultation_srv)
    }

    private val mToolbar by lazy {
        mRootView.findViewById<Toolbar>(R.id.video_consultation_toolbar)
    }

    private val mToolbarTitle by lazy {
        mRootView.findViewById<TextView>(R.id.video_consultation_toolbar_title_tv)
    }

    private val mToolbarBack by lazy {
        mRootView.findViewById<ImageView>(R.id.video_consultation_toolbar_iv_back)
    }

    /**
     * The given listener receives every onScrolled and onScrollStateChanged call from the list;
     * passing null stops forwarding.
     */
    fun setExtraScrollListener(scrollListener: RecyclerView.OnScrollListener?) {
        extraScrollListener = scrollListener
    }

    private var extraScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * 点击事件限流
     */
    private fun View.clicksThrottle(call: () -> Unit) {
        // throttleFirst lets the first click through and drops further clicks for 800 ms. The
        // subscription is bound to the fragment lifecycle, and exceptions thrown by call go to the
        // observer's onError instead of escaping onNext.
        RxView.clicks(this)
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit) {
                    try {
                        call.invoke()
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }

    /**
     * initGuide is tried on every visibility change; isInitGuide keeps it to a single run.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        initGuide()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    /**
     * 初始化新手导航
     */
    private fun initGuide() {
        if (isInitGuide) return
        // The flag is set before the builder runs, so visibility callbacks that follow never build
        // a second guide.
        isInitGuide = true
        // controller is declared first so the highlight click listeners can refer to it. They run
        // only after show() has assigned it: tapping the first icon moves to page index 1, and
        // tapping the second removes the guide.
        var controller: Controller? = null
        controller = NewbieGuide.with(activity)
            .setLabel("VideoConsultationGuide")
            .alwaysShow(false)//总是显示，调试时可以打开,默认fasle
            .setShowCounts(1)//设置引导页显示次数
            .addGuidePage(
                GuidePage.newInstance().setEverywhereCancelable(true)
                    .addHighLightWithOptions(
                        ivSpecialist, HighLight.Shape.ROUND_RECTANGLE,
                        10.dp2px(), 0,
                        HighlightOptions.Builder()
                            .setOnClickListener { controller?.showPage(1) }
                            .build()
                    )
                    .setLayoutRes(R.layout.fragment_video_consultation_guide_dialog1)
                    .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                        override fun onLayoutInflated(view: View, _controller: Controller) {
                            // The tip is placed below the icon with top padding of the icon's
                            // window y plus its height plus 10dp. An icon at y 300 px with height
                            // 120 px at density 3 gives 300 + 120 + 30 = 450 px.
                            val location = IntArray(2)
                            ivSpecialist.getLocationInWindow(location)
                            val arrow = view.findViewById<ImageView>(R.id.iv_arrow)
                            val tv = view.findViewById<TextView>(R.id.tv_content)
                            val arrowParams = arrow.layoutParams as ConstraintLayout.LayoutParams
                            val textParams = tv.layoutParams as ConstraintLayout.LayoutParams
                            // Both pages share one dialog layout, so each page moves the arrow and
                            // text horizontally toward its own icon through constraint bias.
                            arrowParams.horizontalBias = 0.097f
                            textParams.horizontalBias = 0.26f
                            arrow.layoutParams = arrowParams
                            tv.layoutParams = textParams
                            val paddingTop = location[1] + ivSpecialist.height + 10.dp2px()
                            view.setPadding(0, paddingTop, 0, 0)
                            val string = "您可在这里查看营养专家的服务时间"
                            val spannable = SpannableString(string)
                            // The span starts where indexOf finds the phrase and ends 4 characters
                            // later, the phrase's length, coloring only that phrase.
                            spannable.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFCB00")),
                                string.indexOf("服务时间"),
                                string.indexOf("服务时间") + 4,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val contentTv = view.findViewById<TextView>(R.id.tv_content)
                            contentTv.text = spannable
                        }
                    })
            )
            .addGuidePage(
                GuidePage.newInstance().setEverywhereCancelable(true)
                    .addHighLightWithOptions(
                        ivMYmessage, HighLight.Shape.ROUND_RECTANGLE,
                        10.dp2px(), 0,
                        HighlightOptions.Builder()
                            .setOnClickListener { controller?.remove() }
                            .build()
                    )
                    .setLayoutRes(R.layout.fragment_video_consultation_guide_dialog1)
                    .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                        override fun onLayoutInflated(view: View, _controller: Controller) {
                            //消息
                            val location = IntArray(2)
                            val arrow = view.findViewById<ImageView>(R.id.iv_arrow)
                            val arrowParams = arrow.layoutParams as ConstraintLayout.LayoutParams
                            arrowParams.horizontalBias = 0.791f
                            // Mirrors the arrow horizontally so it points toward the icon on the
                            // right instead of the left.
                            arrow.rotationY = 180f
                            arrow.layoutParams = arrowParams
                            ivMYmessage.getLocationInWindow(location)
                            // Same rule as the first page: the icon's window y, plus its height,
                            // plus 10dp.
                            val paddingTop = location[1] + ivMYmessage.height + 10.dp2px()
                            view.setPadding(0, paddingTop, 0, 0)
                            val string = "您可在这里查看您的视频咨询时间安排"
                            val spannable = SpannableString(string)
                            spannable.setSpan(
                                ForegroundColorSpan(Color.parseColor("#FFCB00")),
                                string.indexOf("视频咨询"),
                                string.indexOf("视频咨询") + 4,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val contentTv = view.findViewById<TextView>(R.id.tv_content)
                            contentTv.text = spannable
                        }
                    })
            )
            .show()
    }
}
