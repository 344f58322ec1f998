/*
 * Serves a fixed list of fragments to a pager, with titles looked up by the same index, so mTitles
 * needs at least as many entries as mFragments.
 */
package com.valdaren.module_group.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonFragmentAdapter(private val mFragments: ArrayList<Fragment>, private val mTitles: ArrayList<String>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount() = mFragments.size

    override fun getPageTitle(position: Int): CharSequence = mTitles[position]
}
