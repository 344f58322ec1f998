/*
 * Shows a customer service home screen with a back button, a question list entry, online and
 * telephone service buttons, and a tab strip over a pager of help categories. initView binds the
 * views and creates the two adapters empty. loadData asks the presenter for helper categories, and
 * showResponse handles that result under GET_HELPER_CATEGORIES. It builds one HelperFragment per
 * category, hands the categories to the tab adapter and the fragments to the pager adapter, then
 * attaches both. Tab i and page i always come from the same category, so the tab list and the
 * fragment list must stay in the same order.
 */
package com.melmedor.person_center

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melmedor.R
import com.melmedor.person_center.entity.HelpKeyWordsEntity
import com.melmedor.person_center.entity.HelperCategoryEntity
import com.melmedor.person_center.mvp.CustomerServicePresenter
import com.melmedor.person_center.mvp.GET_HELPER_CATEGORIES
import com.melmedor.person_center.mvp.ICustomerServiceView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.openCustomer
import com.valdaren.module_core.common.extensions.withArguments
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ICustomerServiceView so the presenter can report results back through showResponse.
 */
class CustomerServiceHomeActivity : BaseActivity<ICustomerServiceView, CustomerServicePresenter>(),
    ICustomerServiceView, View.OnClickListener {
    /**
     * Gives the base class this activity as the view the presenter reports to.
     */
    override fun getThis(): ICustomerServiceView {
        return this
    }

    private lateinit var mIvBack: ImageView
    private lateinit var mQuestionStorage: TextView
    private lateinit var mPlatformHelp: TextView
    private lateinit var mOnlineService: TextView
    private lateinit var mTabIndicator: MagicIndicator
    private lateinit var mViewPager: ViewPager
    private lateinit var mTabIndicatorAdapter: TabIndicatorAdapter
    private lateinit var mPagerAdapter: PagerAdapter
    private lateinit var mTelephoneService: TextView
    /**
     * Filled in showResponse and handed by reference to PagerAdapter, so the pager reads this same
     * list object.
     */
    private val mFragments = arrayListOf<Fragment>()

    override fun getLayout(): Int {
        return R.layout.activity_customer_service
    }

    /**
     * The views and both adapters are lateinit, and showResponse uses them all, so this must run
     * before any category response is handled.
     */
    override fun initView() {
        mIvBack = findViewById(R.id.customer_service_iv_back)
        mQuestionStorage = findViewById(R.id.customer_service_home_tv_question_storage)
        mPlatformHelp = findViewById(R.id.customer_service_home_tv_help)
        mOnlineService = findViewById(R.id.customer_service_tv_online)
        mTelephoneService = findViewById(R.id.customer_service_tv_telephone)
        mTabIndicator = findViewById(R.id.customer_service_home_indicator)
        mViewPager = findViewById(R.id.customer_service_home_vp)

        mIvBack.setOnClickListener(this)
        mQuestionStorage.setOnClickListener(this)
        mPlatformHelp.setOnClickListener(this)
        mOnlineService.setOnClickListener(this)
        mTelephoneService.setOnClickListener(this)

        initRv()
        initIndicator()
    }

    override fun initData() {
    }

    /**
     * The presenter's category result is handled in showResponse under GET_HELPER_CATEGORIES.
     */
    override fun loadData() {
        mPresenter.getHelperTypes()
    }

    private fun initRv() {
    }

    /**
     * The adapters start empty and are filled only when categories arrive. offscreenPageLimit 3
     * keeps up to three pages on each side of the current one. For example, with five categories
     * and page 0 shown, pages 1 to 3 are retained.
     */
    private fun initIndicator() {
        mTabIndicatorAdapter = TabIndicatorAdapter()
        mPagerAdapter = PagerAdapter()
        mViewPager.offscreenPageLimit = 3
    }


    /**
     * Shows each keyword entity's libraryName in a row. Tapping a row opens the React Native page
     * QuestionLibraryDetailScreen for that entity.
     */
    class StorageAdapter :
        BaseQuickAdapter<HelpKeyWordsEntity, BaseViewHolder>(R.layout.question_storage_item) {
        override fun convert(helper: BaseViewHolder, item: HelpKeyWordsEntity) {
            helper.setText(R.id.question_storage_item_tv, item.libraryName)
            helper.itemView.setOnClickListener {

                // A null kid is sent as 0, so the page always receives a long under "kid".
                val bundle = Bundle().apply { putLong("kid", item.kid ?: 0) }

                RNUtil.openRNPage(mContext, "QuestionLibraryDetailScreen", bundle)


            }
        }
    }

    /**
     * Dispatches on the clicked view's id. An id with no branch does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.customer_service_iv_back -> finish()
            // Opens online service before the analytics event is built. A JSONException from the
            // payload is only printed, and navigation has already happened by then.
            R.id.customer_service_tv_online -> {
                openCustomer()
                try {
                    val jsonObj = JSONObject().also {
                        it.put("name", "我的-客服中心")
                    }
                    GrowingIOUtil.track("enter_customer_service", jsonObj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            R.id.customer_service_tv_telephone ->{

                // A new alert is built on every tap.
                PhoneCustomerServiceAlert(this).showPopupWindow()

            }

            // Opens the question list page with no arguments.
            R.id.customer_service_home_tv_question_storage -> RNUtil.openRNPage(
                this,
                "QuestionListDetailScreen"
            )
        }
    }

    /**
     * Only GET_HELPER_CATEGORIES is handled. A payload that is not a List is ignored, and list items
     * that are not HelperCategoryEntity are dropped before tabs and pages are built.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            // helper category list
            GET_HELPER_CATEGORIES -> {

                (k as? List<*>)?.apply {
                    // Drops non-category items, so a payload of three categories and one other
                    // object gives three tabs and three pages. Index i maps to list[i] in both.
                    val list = filterIsInstance<HelperCategoryEntity>()
                    list.forEach {
                        // Each fragment receives its own category under the key "category".
                        mFragments.add(HelperFragment().withArguments("category" to it))
                    }
                    // Must come before the navigator gets this adapter, because getCount reads the
                    // lateinit mTabs.
                    mTabIndicatorAdapter.setTabs(list)
                    mTabIndicator.setBackgroundColor(Color.WHITE)
                    val commonNavigator = CommonNavigator(this@CustomerServiceHomeActivity)
                    commonNavigator.scrollPivotX = 0.5f
                    commonNavigator.adapter = mTabIndicatorAdapter

                    mTabIndicator.navigator = commonNavigator
                    ViewPagerHelper.bind(mTabIndicator, mViewPager)
                    // Fragments are set before the adapter is assigned, because getCount reads the
                    // lateinit list as soon as the pager uses the adapter.
                    mPagerAdapter.setFragments(mFragments)
                    mViewPager.adapter = mPagerAdapter
                }
            }

        }
    }


    /**
     * Supplies one title view per category and a single line indicator. mTabs must be set before
     * the navigator queries it.
     */
    inner class TabIndicatorAdapter : CommonNavigatorAdapter() {
        private lateinit var mTabs: List<HelperCategoryEntity>

        fun setTabs(tabs: List<HelperCategoryEntity>) {
            mTabs = tabs
        }

        override fun getCount(): Int = mTabs.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
            // The index comes from the navigator and stays within 0 to getCount minus 1.
            simplePagerTitleView.text = mTabs[index].typeName
            simplePagerTitleView.textSize = 18f
            simplePagerTitleView.setPadding(0, 0, dp2px(5), 0)
            simplePagerTitleView.normalColor = simplePagerTitleView.findColor(R.color.COLOR_1F1F1F)
            // Normal and selected colors are the same, so selection is not shown by a color
            // change.
            simplePagerTitleView.selectedColor =
                simplePagerTitleView.findColor(R.color.COLOR_1F1F1F)
            simplePagerTitleView.typeFaceBold = true
            simplePagerTitleView.setOnClickListener {
                // Tabs and pages share order, so tapping title i selects page i.
                mViewPager.currentItem = index
            }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            val indicator = LinePagerIndicator(context)
            // The line width follows the title content, not the full tab width.
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            indicator.lineHeight = dp2px(2f).toFloat()
            indicator.roundRadius = dp2px(1f).toFloat()
            indicator.xOffset = dp2px(13f).toFloat()
            indicator.startInterpolator = AccelerateInterpolator()
            // The line's start and end edges use different interpolators, so they move at
            // different rates during a page change.
            indicator.endInterpolator = DecelerateInterpolator(1.6f)
            indicator.setColors(indicator.findColor(R.color.COLOR_41D282))
            return indicator
        }

    }

    /**
     * Returns the stored fragment instances instead of creating new ones. getCount is simply the
     * size of the shared list.
     */
    inner class PagerAdapter :
        FragmentStatePagerAdapter(this@CustomerServiceHomeActivity.supportFragmentManager) {
        /**
         * Shadows the activity's mFragments and, after setFragments, holds the same list
         * reference.
         */
        private lateinit var mFragments: ArrayList<Fragment>
        fun setFragments(fragments: ArrayList<Fragment>) {
            mFragments = fragments
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int = mFragments.size

    }
}
