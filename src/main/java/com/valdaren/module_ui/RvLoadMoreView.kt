/*
 * Draws the load-more footer in code rather than from layouts. Each bind finds or adds a tagged
 * text view in the holder's root, shows any progress bars there only while loading, and picks the
 * text from the current load-more status.
 */
package com.valdaren.module_ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView

/** Load-more row of the app's lists: a wheel while loading, then "retry" or "no more" text. */
class RvLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int = 0

    override fun getLoadingViewId(): Int = 0

    override fun getLoadFailViewId(): Int = 0

    override fun getLoadEndViewId(): Int = 0

    override fun convert(holder: BaseViewHolder) {
        // A root that is not a ViewGroup cannot take the text view, so the bind does nothing.
        val root = holder.itemView as? ViewGroup ?: return
        // Finding by tag lets later binds reuse the text view made on the first bind instead of
        // adding another each time.
        val text = root.findViewWithTag<TextView>(TEXT_TAG) ?: TextView(root.context).apply {
            tag = TEXT_TAG
            setTextColor(Color.parseColor("#999999"))
            textSize = 13f
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            root.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // The default status counts as loading, so the wheel also shows before any load has
        // started.
        val loading = loadMoreStatus == STATUS_LOADING || loadMoreStatus == STATUS_DEFAULT
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is ProgressBar) child.visibility = if (loading) View.VISIBLE else View.GONE
        }
        when (loadMoreStatus) {
            STATUS_FAIL -> { text.visibility = View.VISIBLE; text.text = "加载失败，点击重试" }
            STATUS_END -> { text.visibility = if (isLoadEndGone) View.GONE else View.VISIBLE; text.text = "没有更多了" }
            else -> text.visibility = View.GONE
        }
    }

    companion object {
        private const val TEXT_TAG = "rv_load_more_text"
    }
}
