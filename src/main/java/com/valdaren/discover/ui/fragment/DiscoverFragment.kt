/*
 * Builds a discover screen as a two-column staggered list whose header view holds four entrance
 * images, a grid of hot courses and a column of test banners. initView finds the views, installs
 * the adapters and wires pull-to-refresh and scroll forwarding. loadData and each refresh send the
 * same two presenter requests, channel data and banners for position 11. The results come back
 * through showResponse or showError, keyed by DISCOVER_CHANNEL or DISCOVER_TEST_BANNER, which stop
 * the refresh spinner and rebuild the course block or the banner column. The lateinit views are
 * set in initView, so they must exist before loadData, showResponse or showError touch them.
 */
package com.valdaren.discover.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.DISCOVER_CHANNEL
import com.valdaren.discover.common.DISCOVER_TEST_BANNER
import com.valdaren.discover.model.DiscoverChannelModel
import com.valdaren.discover.model.HotCourse
import com.valdaren.discover.model.RecommendQuestionary
import com.valdaren.discover.presenter.DiscoverPresenter
import com.valdaren.discover.ui.views.IDiscoverView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.verticalStaggeredManager
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.utils.formatSalePrice
import com.valdaren.module_course.ui.activity.CourseDetailActivity
import com.valdaren.module_course.ui.activity.CourseScreenActivity
import com.valdaren.module_ui.CommonFlowAdapter
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.refreshrv.SwipeRefreshRecyclerView
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration

class DiscoverFragment : BaseFragment<IDiscoverView, DiscoverPresenter>(), IDiscoverView, View.OnClickListener {
    /**
     * 用于实现回到顶部
     */
    fun scrollToTop() {
        // The cast relies on the staggered manager installed in initView. The second call pins
        // position 0 at zero offset, so the header's top edge lines up with the top of the list.
        mRv.scrollToPosition(0)
        (mRv.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(0, 0)
    }

    override fun initView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        mRootView!!.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        mSPInstance=SPUtils.getInstance()
        // The header is inflated here but not attached. It becomes the flow adapter's header in
        // loadData, and every init*Block call below looks up its views inside it, so this line
        // must come first.
        mHeader = inflate(R.layout.discover_fragment_content)
        // The list and its swipe layout both come from the same SwipeRefreshRecyclerView;
        // requireView throws if the fragment has no view yet.
        mRv = requireView().findViewById<SwipeRefreshRecyclerView>(R.id.discover_srv).recyclerView
        mRefresh = requireView().findViewById<SwipeRefreshRecyclerView>(R.id.discover_srv).swipeRefreshLayout

        mRv.layoutManager = verticalStaggeredManager(2)
        mFlowAdapter = CommonFlowAdapter()

        mRv.adapter = mFlowAdapter

        // A pull sends the same two requests as loadData; the spinner is cleared in showResponse
        // or showError, whichever arrives.
        mRefresh.setOnRefreshListener {
            onRefreshData()
        }
        mRv.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Scroll events go on to extraScrollListener, which outside code may set or clear at any
        // time; while it is null the events are dropped.
        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                extraScrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                extraScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })


        initTopEntranceBlock()
        initCoursesBlock()
        initNutritionTest()
        initOnClickListener()


    }

    override fun initData() {


    }

    /**
     * These entrance images live in mHeader and share this fragment as their click listener.
     */
    private lateinit var draweeGetVip: SimpleDraweeView
    private lateinit var draweeService: SimpleDraweeView
    private lateinit var draweeInsure: SimpleDraweeView
    private lateinit var draweeCourse: SimpleDraweeView
    private lateinit var mClTop: ConstraintLayout

    private fun initTopEntranceBlock() {
        mClTop = mHeader.findViewById(R.id.home_fragment_cl_content)
        draweeGetVip = mHeader.findViewById(R.id.home_video_guide_drawee)
        draweeService = mHeader.findViewById(R.id.home_treatment_plan_drawee)
        draweeInsure = mHeader.findViewById(R.id.home_health_insure_drawee)
        draweeCourse = mHeader.findViewById(R.id.home_nutrition_course)
        draweeGetVip.setOnClickListener(this)
        draweeService.setOnClickListener(this)
        draweeInsure.setOnClickListener(this)
        draweeCourse.setOnClickListener(this)
    }

    /**
     * Clicks are dispatched by view id, and a null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.home_video_guide_drawee -> {
                //开通VIP
                var count=mSPInstance.getInt("discover_check_pay_show_times",0)

                // The tap counter persists in SPUtils. For stored counts 0, 1 and 2 the VIP status
                // is fetched and one of two RN pages opens, then count+1 is saved inside the
                // callback. From 3 on, startQuestion opens directly, so the fourth tap onward
                // skips the status request.
                if(count<3){
                    mPresenter!!.getVipStatus { status ->
                        when(status.vip == true && status.valid == true){
                            // This branch is taken only when both vip and valid are exactly true;
                            // a false or null in either goes to the else page.
                            true ->{
                                RNUtil.openRNPage(requireActivity(),"note_suggest")
                            }
                            else ->{
                                RNUtil.openRNPage(requireActivity(),"MakeVipScreen")
                            }

                        }
                        mSPInstance.put("discover_check_pay_show_times",count+1)

                    }
                }else{
                    startQuestion()
                }

            }
            R.id.home_treatment_plan_drawee -> {
                //方案设置
                RNUtil.openRNPage(mContext, "SchemeSetScreen")

            }
            R.id.home_health_insure_drawee -> {
                //健康保险
                isLogin {
                    RNUtil.openRNPage(mContext, "MyDiningTable")

                }


            }

            R.id.home_nutrition_course -> {

                activity?.let {
                    // The course screen starts with no extras.
                    Internals.internalStartActivity(it, CourseScreenActivity::class.java, arrayOf())
                }

            }

        }


    }

    /**
     * These are all assigned in initView or the init helpers it calls.
     */
    private lateinit var mSPInstance: SPUtils
    private lateinit var mHeader: View
    private lateinit var mNutritionTestRoot: LinearLayout
    private lateinit var mCourseRoot: View
    private lateinit var mRv: RecyclerView
    private lateinit var mRefresh: SwipeRefreshLayout
    private lateinit var mFlowAdapter: CommonFlowAdapter
    private lateinit var mCoursesRv: RecyclerView
    private lateinit var mDiscoverCourseAdapter: DiscoverCourseAdapter

    override fun getLayoutRes(): Int = R.layout.fragment_discover

    /**
     * Sets up the hot-courses grid inside the header as two columns with its own adapter.
     */
    private fun initCoursesBlock() {
        mCourseRoot = mHeader.findViewById(R.id.discover_fragment_courses_root)
        mCourseRoot.findViewById<View>(R.id.left_label).visibility = View.GONE
        (mCourseRoot.findViewById<View>(R.id.left_course_text_tv) as TextView).text = "大家都在看"
        mCoursesRv = mCourseRoot.findViewById(R.id.discover_fragment_courses_rv)
        mCoursesRv.layoutManager = gridLayoutManager(2)
        mDiscoverCourseAdapter = DiscoverCourseAdapter()
        mCoursesRv.adapter = mDiscoverCourseAdapter

        // The guard adds the decoration only once, with 10dp gaps in both directions and no edge
        // or last-item offsets, so running this setup again does not stack the spacing.
        if (mCoursesRv.itemDecorationCount == 0) {
            val gridOffsetsItemDecoration = GridOffsetsItemDecoration(1)
            gridOffsetsItemDecoration.setVerticalItemOffsets(dp2px(10))
            gridOffsetsItemDecoration.setHorizontalItemOffsets(dp2px(10))
            gridOffsetsItemDecoration.setOffsetEdge(false)
            gridOffsetsItemDecoration.setOffsetLast(false)
            mCoursesRv.addItemDecoration(gridOffsetsItemDecoration)
        }
    }

    /**
     * The null default lets showError hide the block; a null or empty list hides it too.
     */
    private fun refreshCourseBlock(courses: List<HotCourse>? = null) {

        if (courses == null || courses.isEmpty()) {
            mCourseRoot.visibility = View.GONE
        } else {
            mCourseRoot.visibility = View.VISIBLE
            mDiscoverCourseAdapter.setNewData(courses)
            // The listener is replaced on every refresh and captures this call's courses list, so
            // position indexes the list just shown. Items with courseType 3 do nothing; the others
            // open the detail screen with their kid.
            mDiscoverCourseAdapter.setOnItemClickListener { adapter, view, position ->
                val kid = courses[position].kid
                val courseType = courses[position].courseType
                if (courseType != 3) {
                    activity?.let {
                        Internals.internalStartActivity(it, CourseDetailActivity::class.java, arrayOf("kid" to kid))
                    }
                }

            }
        }


    }

    /**
     * Requests are issued before the header is attached. Their results arrive later through
     * showResponse or showError.
     */
    override fun loadData() {
        mPresenter!!.getDiscoverChannelData()
        mPresenter!!.getBannerData(HashMap<String, Any>().apply { put("position", 11) }, DISCOVER_TEST_BANNER)
        mFlowAdapter.setHeaderView(mHeader)
    }

    private fun onRefreshData() {
        mPresenter!!.getDiscoverChannelData()
        mPresenter!!.getBannerData(HashMap<String, Any>().apply { put("position", 11) }, DISCOVER_TEST_BANNER)
    }


    /**
     * This listener is set from outside and only receives events forwarded by the listener added
     * in initView.
     */
    var extraScrollListener: RecyclerView.OnScrollListener? = null

    @get:JvmName("isShowTopIndicator")
    var showTopIndicator: Boolean = false

    /**
     * k is checked by type before use. A payload of the wrong type for its msg is ignored, though
     * the spinner still stops.
     */
    override fun <K : Any?> showResponse(k: K, msg: Int) {

        if (mRefresh.isRefreshing)
            mRefresh.isRefreshing = false
        when (msg) {
            DISCOVER_CHANNEL -> {
                if (k is DiscoverChannelModel) {
                    refreshCourseBlock(k.hotCourses)

                }
            }
            DISCOVER_TEST_BANNER -> {

                // Elements that are not CommonBannerInfo are dropped, and the rest are sorted
                // ascending by sort. For example, sort values 3, 1, 2 are laid out in the order 1,
                // 2, 3 under the fixed tile.
                if (k is ArrayList<*>) {

                    val tempList: MutableList<CommonBannerInfo> = ArrayList()

                    k.forEach {
                        if (it is CommonBannerInfo) {
                            tempList.add(it)
                        }
                    }

                    tempList.sortBy { it.sort }
                    refreshNutritionTestBanner(tempList)

                }

            }

        }

    }


    /**
     * A channel failure hides the course block; a banner failure leaves only the fixed test tile.
     */
    override fun showError(e: Throwable, loadType: Int) {
        if (mRefresh.isRefreshing)
            mRefresh.isRefreshing = false

        when (loadType) {
            DISCOVER_CHANNEL -> {
                refreshCourseBlock()
            }
            DISCOVER_TEST_BANNER -> {
                refreshNutritionTestBanner()
            }
        }


    }


    private fun initNutritionTest() {
        mNutritionTestRoot = mHeader.findViewById(R.id.discover_fragment_test_root)
    }

    /**
     * removeAllViews runs first so repeated calls do not duplicate tiles. The fixed test tile is
     * always added first, even when banner is null or empty.
     */
    private fun refreshNutritionTestBanner(banner: MutableList<CommonBannerInfo>? = null) {


        mNutritionTestRoot.removeAllViews()

        View.inflate(context, R.layout.test_item_image, null).apply {
            //添加固定的营养测评
            findViewById<SimpleDraweeView>(R.id.sdv).setActualImageResource(R.mipmap.image_nutrition_test_banner)
            setOnClickListener {
                RNUtil.openRNPage(mContext, "QuestionnaireScreen")
            }

        }.also {
            mNutritionTestRoot.addView(it)
        }

        // Past this point, at least one server banner exists.
        if (banner == null || banner.isEmpty()) return


        //填充其余banner item
        for (i in 0 until banner.size) {
            // One view per banner, in sorted order. Each click uses that banner's gotoSource as the
            // RN page name.
            View.inflate(context, R.layout.test_item_image, null).also {
                // Each tile is attached before its image and click are set, so tiles keep the
                // list's order.
                mNutritionTestRoot.addView(it)
            }.apply {
                findViewById<SimpleDraweeView>(R.id.sdv).also {
                    ImageLoader.loadImage(it, banner[i].imageSource)
                }.setOnClickListener {
                    RNUtil.openRNPage(this@DiscoverFragment.mContext, banner[i].gotoSource)
                }
            }
        }


    }

    /**
     * Opens the question page with a fixed source name and classify code; the VIP entrance reaches
     * this once its counter hits 3.
     */
    fun startQuestion(){
        val bundle = Bundle()
        bundle.putString("sourceName", "新型冠状病毒肺炎膳食营养测评")
        bundle.putString("classifyCode", "008-001")
        RNUtil.openRNPage(mContext, "SelfQuestionScreen", bundle)


    }

    /**
     * 营养测评列表的adapter 暂时用不到
     */
    private class NutritionTestAdapter : BaseQuickAdapter<RecommendQuestionary, BaseViewHolder>(R.layout.item_discover_nutrition_test) {
        /**
         * A null or empty imgUrl sets resource id 0 instead of loading a URL.
         */
        override fun convert(helper: BaseViewHolder, item: RecommendQuestionary) {
            val drawee = helper.getView<SimpleDraweeView>(R.id.discover_nutrition_test_item_drawee)
            if (item.imgUrl.isNullOrEmpty()) {
                drawee.setActualImageResource(0)
            } else {
                ImageLoader.loadImage(drawee, item.imgUrl)
            }

        }

    }

    /**
     * 实际使用的是这个adapter
     */
    private class DiscoverCourseAdapter : BaseQuickAdapter<HotCourse, BaseViewHolder>(R.layout.item_discover_courses) {
        /**
         * A null or empty cover passes null to the loader rather than the empty string.
         */
        override fun convert(helper: BaseViewHolder, item: HotCourse) {
            val drawee = helper.getView<SimpleDraweeView>(R.id.discover_courses_item_drawee)
            if (item.coverPhoto.isNullOrEmpty()) {
                ImageLoader.loadImage(drawee, null)
            } else {
                ImageLoader.loadImage(drawee, item.coverPhoto)
            }
            helper.setText(R.id.discover_courses_item_listeners_tv, "${item.joinCount}人听讲")

            // completed selects the status text. 0 and unknown values give an empty string, 1
            // gives "updated to N" and 2 gives "finished, N total". For example, completed 2 with
            // sectionCount 12 shows 12 in the finished text.
            val text = when (item.completed) {
                0 -> {
                    "" //无
                }
                1 -> {
                    "更新至${item.sectionCount}讲"
                }
                2 -> {
                    "已完结 共${item.sectionCount}讲"
                }
                else -> {
                    ""
                }
            }
            helper.setText(R.id.discover_courses_item_status, text)
            helper.setText(R.id.discover_courses_item_title_tv, item.theme ?: "")
            helper.setText(R.id.discover_courses_lecturer_tv, item.shopName ?: "")
            // The price text comes from formatSalePrice on coursePrice.
            helper.setText(R.id.discover_courses_price_tv, item.coursePrice.formatSalePrice())
        }

    }


    private fun initOnClickListener() {

    }

    /**
     * The base class receives this fragment as its IDiscoverView through this method.
     */
    override fun getThis(): IDiscoverView {
        return this
    }


}
