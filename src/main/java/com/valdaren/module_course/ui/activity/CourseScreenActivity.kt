/*
 * Shows course categories as swipeable tabs, one fragment per category. loadData asks the
 * presenter for categories, and showResponse receives them. It then puts an extra entry with kid 0
 * at the front and builds a matching title list and fragment list. refreshView wires the ViewPager
 * to the indicator and opens the page whose kid matches the "kid" intent extra. Page changes,
 * popup picks and tab clicks all meet at the ViewPager's current item, which keeps the header
 * title and the popup's selection in step.
 */
package com.valdaren.module_course.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.valdaren.api.entity.ProductCategory
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_course.R
import com.valdaren.module_course.presenter.CourseScreenPresenter
import com.valdaren.module_course.ui.adapter.CommonFragmentAdapter
import com.valdaren.module_course.ui.adapter.ScreenNavigationAdapter
import com.valdaren.module_course.ui.fragment.CourseScreenFragment
import com.valdaren.module_course.ui.views.ICourseScreenView
import com.valdaren.module_course.widget.ScreenPopupWindow
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator

/**
 * @Description 课程分类主页面
 */
class CourseScreenActivity : BaseActivity<ICourseScreenView,CourseScreenPresenter>(),ICourseScreenView,ScreenPopupWindow.Callback,
    ScreenNavigationAdapter.Callback {

    /**
     * Holds the "kid" intent extra, or -1 when the extra is absent; refreshView falls back to page
     * 0 when no category matches it.
     */
    private var mKid = -1L
    lateinit var mIndicator : MagicIndicator
    lateinit var mVp : ViewPager
    private lateinit var mTitleText : TextView
    private var mTitles = arrayListOf<String>()
    private var mFragments = arrayListOf<Fragment>()
    private var mParams = HashMap<String,Any>()

    /**
     * This same list object is handed to ScreenPopupWindow in initView while still empty, and
     * showResponse fills it later.
     */
    private var mClassifys : MutableList<ProductCategory> = mutableListOf()
    lateinit var mScreenPop: ScreenPopupWindow


    override fun getLayout() = R.layout.activity_course_screen

    override fun initView() {
        mIndicator  = findViewById<MagicIndicator>(R.id.course_screen_indicator)!!
        mVp = findViewById<ViewPager>(R.id.course_screen_vp)!!
        mTitleText = findViewById<TextView>(R.id.tv_title)!!
        mTitleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<ImageView>(R.id.iv_return)!!.setOnClickListener { finish() }

        val screen = findViewById<ImageView>(R.id.course_screen_iv)!!
        val header = findViewById<ConstraintLayout>(R.id.title_search_common_header)
        findViewById<TextView>(R.id.tv_search)!!.setOnClickListener {
            RNUtil.openRNPage(this,"CourseSearch")
        }

        // The popup is built before any category data arrives.
        mScreenPop = ScreenPopupWindow(this,mClassifys)
        screen.setOnClickListener {
            mScreenPop.showAsDropDown(header)
        }
        mScreenPop.callbackActivity(this)
    }

    override fun initData() {
        mKid = intent.getLongExtra("kid",-1)
    }

    override fun loadData() {
        mPresenter.getCourseClassifyInfos()
    }

    /**
     * Only List results are handled, and elements that are not ProductCategory are dropped. An
     * empty result leaves the screen without pages. For example, three categories from the
     * presenter give four entries, four titles and four fragments.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when(k){
            is List<*> -> {
                mClassifys.addAll(k.filterIsInstance<ProductCategory>())
                if (mClassifys.isNotEmpty()){
                    // The extra entry is inserted at index 0 before the loop, so position i in
                    // mClassifys, mTitles and mFragments describes the same page.
                    mClassifys.add(0, ProductCategory().apply { categoryName = "全部课程";kid = 0 })
                    for (index in 0 until mClassifys.size){
                        mTitles.add(mClassifys[index].categoryName ?: "")
                        // A null kid is passed to the fragment as 0.
                        mFragments.add(CourseScreenFragment().newInstance(mClassifys[index].kid ?: 0))
                    }

                    refreshView()
                }
            }
        }
    }

    private fun refreshView(){
        mVp.adapter = CommonFragmentAdapter(mFragments,mTitles, supportFragmentManager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = ScreenNavigationAdapter(mVp,mTitles)

        mIndicator.setBackgroundColor(Color.WHITE)
        mIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mIndicator, mVp)

        // Keeps up to three pages on each side of the current one alive instead of recreating
        // their fragments.
        mVp.offscreenPageLimit = 3

        // Finds the page to open first. For kids [0, 3, 7] and mKid 7 this gives index 2; for mKid
        // -1 no entry matches and index stays 0.
        var index = 0
        for (data in mClassifys.indices){
            if (mClassifys[data].kid != null && mClassifys[data].kid == mKid) {
                index = data
                break
            }
        }

        val classify = mClassifys[index]
        mTitleText.text = classify.categoryName

        mVp.currentItem = index
        // The page listener is added only after this, so the first selection does not reach
        // onPageSelected. The popup is therefore told about it directly here.
        onTitleClickListener(index)

        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Relies on page positions matching mClassifys indices.
                val classify = mClassifys[position]
                mTitleText.text = classify.categoryName
                onTitleClickListener(position)
            }

        })
    }

    /**
     * Changing currentItem fires onPageSelected, which updates the title and the popup as well.
     */
    override fun setOnClick(index: Int) {
        mVp.currentItem = index
    }

    override fun getThis(): ICourseScreenView = this

    /**
     * Errors are ignored, and the screen stays without pages.
     */
    override fun showError(e: Throwable) {}

    /**
     * Forwards the selected page index to the popup so its highlighted category follows the pager.
     */
    override fun onTitleClickListener(index: Int) {
        mScreenPop.setTypeInfos(index)
    }
}
