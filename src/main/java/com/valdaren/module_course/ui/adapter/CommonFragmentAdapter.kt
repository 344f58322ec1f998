/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. Each page's
 * title comes from mTitles at the same position, so mTitles needs at least as many entries as
 * mFragments.
 */
package com.valdaren.module_course.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class CommonFragmentAdapter(private val mFragments: ArrayList<Fragment>, private val mTitles: ArrayList<String>, fm: FragmentManager):FragmentStatePagerAdapter(fm){


    override fun getItem(p: Int): Fragment {
        return mFragments[p]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }
}
