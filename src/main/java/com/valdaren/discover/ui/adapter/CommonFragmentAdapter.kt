/*
 * Hands a ViewPager a fixed list of fragment instances through FragmentStatePagerAdapter,
 * returning the stored objects for each position.
 */
package com.valdaren.discover.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonFragmentAdapter(
    private val mFragments: ArrayList<Fragment>,
    private val mTitles: ArrayList<String>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(p: Int): Fragment {
        return mFragments[p]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // mTitles needs an entry at every fragment index, or this lookup throws.
        return mTitles[position]
    }

}
