/*
 * Shows one home-tab fragment on its own screen, chosen by the fragmentTag of the NpHomeWrapEntity
 * passed in the intent. initData reads that entity, and initView, initStatusBar, the search tap
 * and back handling all branch on its fragmentTag, so initData has to run first. The toolbar also
 * works as a scroll-to-top control, using a double-tap timer kept in exitTime. The news tab gets
 * the first chance to handle back presses. Any tag outside the known constants loads no fragment
 * and leaves the container empty.
 */
package com.melmedor.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.melmedor.R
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

class NpWrapActivity : BaseActivity<INpHomeView, NpHomePresenter>(), INpHomeView {
    /**
     * Time in milliseconds of the tap that opened the current double-tap window; starting at 0
     * means the first tap always opens a window.
     */
    private var exitTime: Long = 0
    /**
     * lateinit, so reading it before initData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mWrapInfo: NpHomeWrapEntity
    private var mBack: ImageView? = null

    private lateinit var mTitle: TextView
    /**
     * All these fragments are built with the activity, but only the one matching fragmentTag is
     * added; the fields let the toolbar and back handlers call into the one that is shown.
     */
    private val newsFragment = NewsFragment()
    private val ingredientFragment = IIngredientsFragment()
    private val cookingFragment = CookingFragment()
    private val platformFragment = PlatformTipsFragment()
    private val videoConsultationFragment = VideoConsultationFragment()

    override fun initData() {
        // Throws if the extra is missing or is not an NpHomeWrapEntity, because the cast is to a
        // non-null type.
        mWrapInfo = intent.getSerializableExtra("common_wrap_key") as NpHomeWrapEntity
    }

    override fun initView() {
        // The fragment transaction is only queued here; the title and toolbar are wired up before
        // it runs.
        initFragment()
        mTitle = findViewById(R.id.home_wrap_tv_title)
        mTitle.text = mWrapInfo.title
        val toolbar = findViewById<Toolbar>(R.id.common_fl_wrap_toolbar)
        toolbar.setOnClickListener(object : View.OnClickListener {
            // Example: taps at 10000 ms and 11000 ms are 1000 apart, so the second one scrolls; a
            // tap at 12000 ms is 2000 apart and starts a new window. exitTime is not updated when
            // a scroll happens, so every tap within 1500 ms of the opening tap scrolls.
            override fun onClick(v: View) {
                // a second tap within 1.5s scrolls the current list back to the top
                if (System.currentTimeMillis() - exitTime > 1500) {
                    exitTime = System.currentTimeMillis()
                } else {
                    // The SJSJ and SPZD tabs are absent here because their toolbar is hidden below.
                    when (mWrapInfo.fragmentTag) {
                        HOME_HEADER_TAB_NEWS_TYPE -> newsFragment.setScrollTop()
                        HOME_HEADER_TAB_INGREDIENT_TYPE -> ingredientFragment.setScrollTop()
                        HOME_HEADER_TAB_COOKING_TYPE -> cookingFragment.setScrollTop()
                        HOME_HEADER_TAB_PLATFORM -> platformFragment.setScrollTop()
                        else -> {
                        }
                    }
                }
            }
        })
        // Every other tag keeps the toolbar visible.
        when (mWrapInfo.fragmentTag) {
            HOME_HEADER_TAB_SJSJ -> {
                toolbar.visibility = View.GONE
            }
            HOME_HEADER_TAB_SPZD ->{
                toolbar.visibility = View.GONE
            }
        }
        // The search icon is hidden for platform tips. onViewClick only acts on search for the
        // ingredient and cooking tabs; other tags do nothing on tap.
        if (mWrapInfo.fragmentTag == HOME_HEADER_TAB_PLATFORM) {
            val searchIcon = findViewById<ImageView>(R.id.home_wrap_iv_search)
            searchIcon.visibility = View.GONE
        }
    }


    override fun initStatusBar() {
        // SJSJ and SPZD get a fully transparent, light-mode status bar to match their hidden
        // toolbar; every other tag keeps the base activity's style.
        when (mWrapInfo.fragmentTag) {
            HOME_HEADER_TAB_SJSJ -> {
                BarUtils.setStatusBarColor(this, findColor(R.color.transparent_0))
                BarUtils.setStatusBarLightMode(this, true)
            }
            HOME_HEADER_TAB_SPZD ->{
                BarUtils.setStatusBarColor(this, findColor(R.color.transparent_0))
                BarUtils.setStatusBarLightMode(this, true)
            }
            else -> {
                super.initStatusBar()
            }
        }
    }

    private fun initFragment() {
        when (mWrapInfo.fragmentTag) {
            HOME_HEADER_TAB_NEWS_TYPE -> loadFragment(newsFragment)
            HOME_HEADER_TAB_INGREDIENT_TYPE -> loadFragment(ingredientFragment)
            HOME_HEADER_TAB_COOKING_TYPE -> loadFragment(cookingFragment)
            HOME_HEADER_TAB_PLATFORM -> loadFragment(platformFragment)
            // This is the only fragment created here rather than held in a field, so nothing else
            // in this activity calls into it.
            HOME_HEADER_TAB_SJSJ -> loadFragment(SanJianSanJianFragment())
            HOME_HEADER_TAB_SPZD -> loadFragment(videoConsultationFragment)
            else -> {
            }
        }
    }

    /**
     * Dispatches taps by view id; the back button finishes the activity whatever the tag.
     */
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.home_wrap_iv_back -> finish()
            com.bravavel.melmedor.R.id.home_wrap_iv_search -> when (mWrapInfo.fragmentTag) {
                HOME_HEADER_TAB_INGREDIENT_TYPE -> startSearchPage("food")
                HOME_HEADER_TAB_COOKING_TYPE -> startSearchPage("recipe")
            }
        }
    }

    private fun loadFragment(fragment: Fragment) {
        // The fragment is added, not swapped in, so the container starts empty.
        // commitAllowingStateLoss lets the commit go through even after state is saved, and such a
        // commit can be lost on restore. Any exception is printed and swallowed, which leaves the
        // screen blank.
        supportFragmentManager.beginTransaction().add(R.id.common_fl_wrap_container, fragment).apply {
            try {
                commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onBackPressed() {
        when (mWrapInfo.fragmentTag) {
            HOME_HEADER_TAB_NEWS_TYPE -> {
                // newsFragment.onBackPressed returns true when it used up the press; only on false
                // does the activity's default back handling run.
                val handle = newsFragment.onBackPressed()
                if (!handle) {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_np_wrap

    /**
     * Supplies this activity as the INpHomeView that BaseActivity is parameterised with.
     */
    override fun getThis(): INpHomeView = this
}
