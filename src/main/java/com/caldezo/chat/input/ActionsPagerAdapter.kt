/*
 * Splits the action list into ViewPager pages: each page gets a new four-column GridLayout filled
 * with its slice of actions, and destroyItem removes that grid again. The grid itself is the page
 * object, and nothing is reused between pages.
 */
package com.caldezo.chat.input

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Pages of up to eight action buttons, four to a row; a click runs the action.
 */
class ActionsPagerAdapter(private val viewPager: ViewPager, private val actions: List<BaseChatAction>) : PagerAdapter() {

    private val perPage = 8

    /**
     * Pages by ceiling division: 9 actions give (9 + 7) / 8 = 2 pages, and an empty list gives 0.
     */
    override fun getCount(): Int = (actions.size + perPage - 1) / perPage

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = viewPager.context
        val grid = GridLayout(context)
        grid.columnCount = 4
        // 12 dp of padding converted to pixels with the screen density, for example 36 px at
        // density 3.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        // The last page's slice stops at the end of the list: with 10 actions, page 1 covers
        // indices 8 and 9.
        val end = minOf(actions.size, (position + 1) * perPage)
        for (action in actions.subList(position * perPage, end)) {
            val item = TextView(context)
            item.gravity = Gravity.CENTER_HORIZONTAL
            // The icon sits above the title, in the top drawable slot.
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.iconResId, 0, 0)
            item.setText(action.titleId)
            item.setPadding(pad, pad, pad, pad)
            item.setOnClickListener { action.onClick() }
            val params = GridLayout.LayoutParams()
            // Equal column weight spreads the buttons evenly across the page width.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            grid.addView(item, params)
        }
        container.addView(grid)
        // The returned grid is the key that isViewFromObject compares and destroyItem removes.
        return grid
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
