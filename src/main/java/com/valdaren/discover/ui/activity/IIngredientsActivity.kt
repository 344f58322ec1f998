/*
 * Shows ingredient categories as swipeable pages: a ViewPager of IngredientsDiffFragment instances
 * with a MagicIndicator tab strip above it. initData stores the classify_id extra and the "food"
 * type, and loadData passes those params to the presenter. showResponse turns the returned
 * TypeInfo list into index-aligned mTitles, mFragments and mClassifys entries, then refreshView
 * attaches the adapters and opens the page whose kid matches classify_id. refreshView relies on
 * mVp and mIndicator, which initView looks up. mCurrentIndex tracks the visible page so a double
 * tap on the title bar can scroll that fragment to its top.
 */
package com.valdaren.discover.ui.activity

import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valdaren.discover.R
import com.valdaren.discover.model.TypeInfo
import com.valdaren.discover.presenter.IngredientsPresenter
import com.valdaren.discover.ui.adapter.CommonFragmentAdapter
import com.valdaren.discover.ui.adapter.CommonNavigationAdapter
import com.valdaren.discover.ui.fragment.IngredientsDiffFragment
import com.valdaren.discover.ui.views.IIngredientsView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.startSearchPage
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator

/**
 * <p>
 * 食材
 */
class IIngredientsActivity : BaseActivity<IIngredientsView, IngredientsPresenter>(), IIngredientsView {

    lateinit var mIndicator: MagicIndicator

    lateinit var mVp: ViewPager

    /*请求参数*/
    private var mParams = HashMap<String, Any>()

    private var mTitles = arrayListOf<String>()

    private var mFragments = arrayListOf<Fragment>()

    private var mClassifys = arrayListOf<TypeInfo>()

    /**
     * A value of 0 means no page is preselected; refreshView only searches for a match when the id
     * is above 0.
     */
    private var mClassifyId: Long = 0

    /**
     * Time of the tap that armed the double tap; a tap at 10000 ms arms it, one at 10900 ms (900 ≤
     * 1500) scrolls, one at 12000 ms (2000 > 1500) re-arms instead.
     */
    private var exitTime = 0L

    /**
     * getOrNull in the title-bar handler covers taps made before any fragment exists.
     */
    private var mCurrentIndex = 0

    override fun getLayout(): Int {
        return R.layout.activity_ingredients
    }

    override fun initView() {
        val ivImg = findViewById<ImageView>(R.id.iv_img)
        ivImg.setImageResource(R.mipmap.icon_search)

        ivImg.setOnClickListener {
            startSearchPage("food")
        }

        // A second tap on the title bar within 1.5s scrolls the current page to the top
        findViewById<RelativeLayout>(R.id.rl_title_bar).setOnClickListener {
            if (System.currentTimeMillis() - exitTime > 1500) {
                exitTime = System.currentTimeMillis()
            } else {
                (mFragments.getOrNull(mCurrentIndex) as? IngredientsDiffFragment)?.setScrollTop()
            }
        }

        mIndicator = findViewById(R.id.ingredients_more_indicator)
        mVp = findViewById(R.id.ingredients_more_vp)
    }

    override fun initData() {
        mClassifyId = intent.getLongExtra("classify_id", 0)

        mParams["type"] = "food"
    }

    override fun loadData() {
        mPresenter.getIngredientClassifyList(mParams, 1)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        // Responses that are not an ArrayList are ignored, and filterIsInstance drops any element
        // that is not a TypeInfo.
        if (k is java.util.ArrayList<*>) {
            mClassifys.addAll(k.filterIsInstance<TypeInfo>())
            if (mClassifys.isNotEmpty()) {
                for (index in 0 until mClassifys.size) {
                    mTitles.add(mClassifys[index].classifyName)
                    mFragments.add(IngredientsDiffFragment().newInstance(mClassifys[index].kid))
                }
                refreshView()
            }
        }

    }

    override fun showError(e: Throwable, loadType: Int) {

    }

    private fun refreshView() {
        mVp.adapter = CommonFragmentAdapter(mFragments, mTitles, supportFragmentManager)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.5f
        commonNavigator.adapter = CommonNavigationAdapter(mVp, mTitles)
        mIndicator.setBackgroundColor(Color.WHITE)
        mIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(mIndicator, mVp)
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate those fragments.
        mVp.offscreenPageLimit = 3
        if (mClassifyId > 0) {

            // If no kid matches, the index stays 0 and the first tab opens; with kids [5, 9, 12]
            // and classify_id 9 the loop stops at 1.
            var ids = 0
            for (index in 0 until mClassifys.size) {
                if (mClassifys[index].kid == mClassifyId) {
                    ids = index;
                    break
                }
            }
            mVp.setCurrentItem(ids)
            // Set by hand because the page listener is only registered below, after
            // setCurrentItem.
            mCurrentIndex = ids

        }
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentIndex = position
            }

        })
    }

    override fun getThis(): IIngredientsView {
        return this
    }
}
