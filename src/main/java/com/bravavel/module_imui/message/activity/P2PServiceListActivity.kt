/*
 * Shows two titled tabs of service lists in a ViewPager driven by a MagicIndicator tab bar.
 * onCreate styles the status bar, finds the views, adds a P2PServiceListFragment and a
 * P2PServiceCompletedListFragment, and then wires the pager and indicator in initVpAndIndicator.
 * FragmentAdapter serves pages and titles by the same index, so mFragments and mTitles must keep
 * matching order and length.
 */
package com.bravavel.module_imui.message.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.bravavel.module_imui.R
import com.bravavel.module_imui.adapter.ServiceIndicatorNavigationAdapter
import com.bravavel.module_imui.message.fragment.P2PServiceCompletedListFragment
import com.bravavel.module_imui.message.fragment.P2PServiceListFragment
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.ViewPagerHelper
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator

class P2PServiceListActivity : AppCompatActivity() {
    private lateinit var mIndicator: MagicIndicator
    private lateinit var mVp: ViewPager
    private val mTitles = arrayListOf("服务中","已完成")
    private val mFragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this,Color.WHITE)
       BarUtils.setStatusBarLightMode(this,true)
        setContentView(R.layout.activity_p2p_service_list)
        // Gives the toolbar a top margin equal to the status bar height, keeping it below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<Toolbar>(R.id.ac_p2p_service_list_toolbar)!!)
        mVp = findViewById(R.id.ac_p2p_service_list_vp)!!
        mIndicator = findViewById(R.id.ac_p2p_service_list_indicator)!!
        findViewById<ImageView>(R.id.ac_p2p_service_list_iv_back)!!.setOnClickListener {
            finish()
        }
        // Order must match mTitles: index 0 pairs with the first title, index 1 with the second.
        mFragments.add(P2PServiceListFragment.newInstance())
        mFragments.add(P2PServiceCompletedListFragment.newInstance())
        // Runs after both fragments are added, because the adapter's count comes from this list's
        // size.
        initVpAndIndicator()
    }

    private fun initVpAndIndicator(){
        // The same mTitles list feeds both the pager adapter and the navigator adapter, so tab
        // labels and page titles stay in step.
        mVp.adapter = FragmentAdapter(mFragments,mTitles,supportFragmentManager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = ServiceIndicatorNavigationAdapter(mVp,mTitles)
        mIndicator.navigator = commonNavigator
        // Links pager scrolling to the indicator so the tab highlight follows swipes.
        ViewPagerHelper.bind(mIndicator, mVp)
    }

    class FragmentAdapter(private val mFragments: ArrayList<Fragment>, private val mTitles:ArrayList<String>, fm: FragmentManager):
        FragmentStatePagerAdapter(fm){
        override fun getItem(position: Int): Fragment {
            // Returns the instances built in onCreate rather than creating new ones per call.
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // mTitles needs at least as many entries as mFragments, since getCount is taken from
            // the fragment list.
            return mTitles[position]
        }
    }
}
