/*
 * Hosts one home-header section in a single container, chosen by the fragmentTag of the
 * NpHomeWrapEntity passed under "common_wrap_key". initData reads that entity, and initView,
 * initStatusBar, the click handler and back handling all branch on the tag, so initData has to run
 * before any of them. Four fragments are held as fields so that the toolbar double tap and the
 * back press reach the same instance that was added, and the SanJianSanJian fragment is built when
 * needed. The title bar is hidden for two tags and the search icon for the platform tag.
 */
package com.valdaren.discover.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.valdaren.discover.R
import com.valdaren.discover.presenter.NpHomePresenter
import com.valdaren.discover.ui.fragment.CookingFragment
import com.valdaren.discover.ui.fragment.IIngredientsFragment
import com.valdaren.discover.ui.fragment.NewsFragment
import com.valdaren.discover.ui.fragment.PlatformTipsFragment
import com.valdaren.discover.ui.fragment.SanJianSanJianFragment
import com.valdaren.discover.ui.views.INpHomeView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.HOME_HEADER_TAB_COOKING_TYPE
import com.valdaren.module_core.common.HOME_HEADER_TAB_INGREDIENT_TYPE
import com.valdaren.module_core.common.HOME_HEADER_TAB_NEWS_TYPE
import com.valdaren.module_core.common.HOME_HEADER_TAB_PLATFORM
import com.valdaren.module_core.common.HOME_HEADER_TAB_SJSJ
import com.valdaren.module_core.common.HOME_HEADER_TAB_SPZD
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.startSearchPage
import com.valdaren.module_core.model.NpHomeWrapEntity

class HomeWrapActivity : BaseActivity<INpHomeView, NpHomePresenter>(), INpHomeView {
    override fun getThis(): INpHomeView = this
    private var exitTime: Long = 0
    /**
     * Set once in initData, and every later branch reads its fragmentTag.
     */
    private lateinit var mWrapInfo: NpHomeWrapEntity
    private lateinit var mTitle: TextView
    private var mBack: ImageView? = null
    /**
     * Only the field matching the tag is ever added. setScrollTop and onBackPressed work on these
     * same objects.
     */
    private val newsFragment = NewsFragment()
    private val ingredientFragment = IIngredientsFragment()
    private val cookingFragment = CookingFragment()
    private val platformFragment = PlatformTipsFragment()
    override fun getLayout(): Int = R.layout.activity_home_wrap

    override fun initData() {
        mWrapInfo = intent?.getSerializableExtra("common_wrap_key") as NpHomeWrapEntity
    }

    override fun initView() {
        initFragment()
        mTitle = findViewById(R.id.home_wrap_tv_title)
        mTitle.text = mWrapInfo.title
        val toolBar = findViewById<Toolbar>(R.id.common_fl_wrap_toolbar)
        toolBar.setOnClickListener {
            //1.5秒内再次点击标题栏，当前页滚动到顶部
            if (System.currentTimeMillis() - exitTime > 1500) {
                // A first tap, or one more than 1500 ms after the recorded one, only stores the
                // time.
                exitTime = System.currentTimeMillis()
            } else {
                // The SJSJ and SPZD tags have no branch here, so a double tap does nothing for
                // them.
                when (mWrapInfo.fragmentTag) {
                    HOME_HEADER_TAB_PLATFORM -> platformFragment.setScrollTop()
                    HOME_HEADER_TAB_NEWS_TYPE -> newsFragment.setScrollTop()
                    HOME_HEADER_TAB_INGREDIENT_TYPE -> ingredientFragment.setScrollTop()
                    HOME_HEADER_TAB_COOKING_TYPE -> cookingFragment.setScrollTop()
                }
            }
        }
        //这两类页面不显示标题栏
        if (mWrapInfo.fragmentTag == HOME_HEADER_TAB_SJSJ) {
            toolBar.visibility = View.GONE
        }else if (mWrapInfo.fragmentTag == HOME_HEADER_TAB_SPZD){
            toolBar.visibility = View.GONE
        }
        // For tags other than ingredient and cooking the icon stays visible, but onViewClick
        // starts no search for it.
        if (mWrapInfo.fragmentTag == HOME_HEADER_TAB_PLATFORM) findViewById<ImageView>(R.id.home_wrap_iv_search).visibility = View.GONE

    }

    override fun initStatusBar() {
        // The SJSJ page gets a transparent, light-mode status bar, and every other tag uses the
        // base styling.
        if (mWrapInfo.fragmentTag == HOME_HEADER_TAB_SJSJ){
            BarUtils.setStatusBarColor(this, findColor(R.color.transparent_0))
            BarUtils.setStatusBarLightMode(this, true)
        }else {
            super.initStatusBar()
        }
    }

    private fun initFragment() {
        // SPZD has no branch, so no fragment is added to the container for it.
        when (mWrapInfo.fragmentTag) {
            HOME_HEADER_TAB_NEWS_TYPE -> loadFragment(newsFragment)
            HOME_HEADER_TAB_INGREDIENT_TYPE -> loadFragment(ingredientFragment)
            HOME_HEADER_TAB_COOKING_TYPE -> loadFragment(cookingFragment)
            HOME_HEADER_TAB_PLATFORM -> loadFragment(platformFragment)
            // Created fresh here because nothing else needs to reach it later.
            HOME_HEADER_TAB_SJSJ -> loadFragment(SanJianSanJianFragment())
        }
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.home_wrap_iv_back -> finish()

            // The search page kind depends on the tag: "food" for ingredients and "recipe" for
            // cooking.
            R.id.home_wrap_iv_search -> {
                when (mWrapInfo.fragmentTag) {
                    HOME_HEADER_TAB_INGREDIENT_TYPE -> startSearchPage(this, "food")
                    HOME_HEADER_TAB_COOKING_TYPE -> startSearchPage(this, "recipe")
                }
            }
        }
    }

    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Uses add rather than replace, and initFragment calls it once per initView.
        transaction.add(R.id.common_fl_wrap_container, fragment)
        try {
            // commitAllowingStateLoss does not throw when state has already been saved, though the
            // add can then be lost on restore. Other failures are only printed.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Only the news fragment gets to handle back first, and the activity closes when it
        // returns false.
        if (mWrapInfo.fragmentTag == HOME_HEADER_TAB_NEWS_TYPE) {
            if (!newsFragment.onBackPressed()) super.onBackPressed()
        } else super.onBackPressed()
    }
}
