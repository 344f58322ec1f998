/*
 * Serves a fixed list of prebuilt fragments as ViewPager pages. Each page's title is the string at
 * the same index of mTitles.
 */
package com.bravavel.moudle_store.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class CommonFragmentAdapter(private val mFragments: ArrayList<Fragment>, private val mTitles: ArrayList<String>, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {

        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {


        // mTitles needs at least as many entries as mFragments, because getCount reads only the
        // fragment list; a shorter list throws here.
        return mTitles[position]
    }

}
