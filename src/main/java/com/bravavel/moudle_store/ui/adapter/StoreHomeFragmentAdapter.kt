/*
 * Pages the store home screen through a fixed list of prebuilt fragments using
 * FragmentPagerAdapter. Each position is paired with the title at the same index of mTitles.
 */
package com.bravavel.moudle_store.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class StoreHomeFragmentAdapter(private val mFragments: ArrayList<Fragment>, private val mTitles: ArrayList<String>, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    // Pages are never destroyed, so their fragments stay alive
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {

        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {


        // mTitles must be at least as long as mFragments, because the page count comes only from
        // the fragment list.
        return mTitles[position]
    }

}
