/*
 * Shows cooking classifications as swipeable tabs. loadData asks the presenter for the classify
 * list, and showResponse keeps the TypeInfo items and builds one title and one
 * CookingClassifyFragment for each. refreshView then wires the ViewPager, the indicator and a page
 * listener. The intent's classify_id picks the starting tab, and mCurrentIndex follows the shown
 * page so that a double tap on the title bar scrolls that page's fragment to the top. mVp and
 * mIndicator are lateinit, so refreshView needs initView to have run first.
 */
package com.valdaren.discover.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.valdaren.discover.R
import com.valdaren.discover.model.TypeInfo
import com.valdaren.discover.presenter.CookPresenter
import com.valdaren.discover.ui.adapter.CommonFragmentAdapter
import com.valdaren.discover.ui.adapter.CommonNavigationAdapter
import com.valdaren.discover.ui.fragment.CookingClassifyFragment
import com.valdaren.discover.ui.views.ICookView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.startSearchPage
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator

class CookingMoreActivity: BaseActivity<ICookView,CookPresenter>(), ICookView {
    override fun getThis(): ICookView  = this
    /**
     * Time of the last tap on the title bar that was not counted as a double tap.
     */
    private var exitTime: Long = 0
    /**
     * Stays 0 when the extra is absent, and refreshView only looks for a tab when it is above 0.
     */
    private var mClassifyId : Long = 0
    /**
     * Index into mFragments of the visible page, set by the initial seek and by onPageSelected.
     */
    private var mCurrentIndex : Int = 0
    private val mParams = HashMap<String, Any>()
    private val mTitles = java.util.ArrayList<String>()
    /**
     * mTitles and mFragments grow in step, so the same index names and shows the same classify.
     */
    private var mFragments = java.util.ArrayList<Fragment>()
    private val mClassifys = java.util.ArrayList<TypeInfo>()
    lateinit var mIndicator: MagicIndicator
    lateinit var mVp: ViewPager

    override fun initData() {
        mClassifyId = intent.getLongExtra("classify_id", 0)
        mParams["type"] = "cooking"
    }

    override fun getLayout(): Int = R.layout.activity_cooking_more

    override fun initView() {
        findViewById<ImageView>(R.id.iv_img).run {
            setImageResource(R.mipmap.icon_search)
            setOnClickListener {
                startSearchPage(this@CookingMoreActivity, "recipe")
            }
        }

        findViewById<RelativeLayout>(R.id.rl_title_bar).setOnClickListener {
            //1.5秒内再次点击标题栏，当前页滚动到顶部
            if (System.currentTimeMillis() - exitTime > 1500) {
                // A first tap, or one more than 1500 ms after the recorded one, only stores the
                // time. For example, taps at 1000 ms and 2200 ms are 1200 ms apart, so the second
                // one scrolls.
                exitTime = System.currentTimeMillis()
            } else {
                // Before the list arrives mFragments is empty, so a double tap does nothing.
                if (mCurrentIndex < mFragments.size) {
                    // The cast holds because showResponse only adds CookingClassifyFragment
                    // instances.
                    val fragment = mFragments[mCurrentIndex] as CookingClassifyFragment
                    fragment.setScrollTop()
                }
            }
        }

        mIndicator = findViewById(R.id.cooking_more_indicator)
        mVp = findViewById(R.id.cooking_more_vp)
    }

    override fun loadData() {
        mPresenter.getCookingClassifyList(mParams, 1)
    }

    override fun <K> showResponse(k: K, msg: Int) {
        when (k) {
            is ArrayList<*> -> {
                val list: ArrayList<TypeInfo> = ArrayList()
                k.forEach {
                    if (it is TypeInfo) list.add(it)
                }

                // The items are appended to those already held, so each response adds its items on
                // top of the earlier ones.
                mClassifys.addAll(list)
                // With an empty list the pager never gets an adapter.
                if (mClassifys.isNotEmpty()) {
                    for (i in mClassifys.indices) {
                        mTitles.add(mClassifys[i].classifyName)
                        mFragments.add(CookingClassifyFragment().newInstance(mClassifys[i].kid))
                    }
                    refreshView()
                }
            }
        }
    }

    private fun refreshView() {
        mVp.adapter = CommonFragmentAdapter(mFragments, mTitles, supportFragmentManager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.5f
        commonNavigator.adapter = CommonNavigationAdapter(mVp, mTitles)
        mIndicator.setBackgroundColor(Color.WHITE)
        mIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(mIndicator, mVp)

        // Keeps up to three pages on each side of the current one alive.
        mVp.offscreenPageLimit = 3

        // Looks for the classify whose kid matches. If classify_id 7 is the third item, index
        // becomes 2, and with no match the first tab stays.
        if (mClassifyId>0){
            var index = 0
            for (i in mClassifys.indices) {
                if (mClassifys[i].kid == mClassifyId) {
                    index = i
                    break
                }
            }
            mVp.setCurrentItem(index)
            // Set directly because the page listener is attached only after this jump and so does
            // not report it.
            mCurrentIndex = index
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
}
