/*
 * Hosts a single NewsFragment in a container under a title bar. The back icon finishes the
 * activity, and the search icon opens the React Native "Search" page with a tabindex of 2.
 */
package com.valdaren.discover.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valdaren.discover.R
import com.valdaren.discover.presenter.NewsMorePresenter
import com.valdaren.discover.ui.fragment.NewsFragment
import com.valdaren.discover.ui.views.INewsMoreView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_ui.utils.RNUtil

class NewsMoreActivity : BaseActivity<INewsMoreView, NewsMorePresenter>(), INewsMoreView {
    override fun getLayout(): Int {
        return R.layout.activity_news_more
    }

    override fun initView() {
        // When the activity is recreated, the FragmentManager restores the earlier fragment, so
        // adding only into an empty container avoids stacking a second NewsFragment.
        if (supportFragmentManager.findFragmentById(R.id.news_more_fl_container) == null) {
            loadFragment(NewsFragment())
        }

        findViewById<TextView>(R.id.news_more_tv_title).text = "健康百科"

        findViewById<ImageView>(R.id.news_more_iv_back).setOnClickListener { finish() }

        findViewById<ImageView>(R.id.news_more_iv_search).setOnClickListener {

            val bundle = Bundle()

            bundle.putInt("tabindex", 2)

            RNUtil.openRNPage(this, "Search", bundle)
        }
    }

    override fun initData() {
    }

    private fun loadFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.news_more_fl_container, fragment)
        try {
            // Commits even after the activity state has been saved, at the cost of losing this add
            // if the activity is later restored from that state; any exception is printed rather
            // than rethrown.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getThis(): INewsMoreView {
        return this
    }
}
