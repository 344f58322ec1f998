package com.valdaren.module_ui.widget.stateview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.valdaren.module_ui.R
import com.valdaren.module_ui.utils.extensions.ACTION_BAR_HEIGHT

/**
 * Invisible placeholder that covers the page with a loading, empty or retry view, or shows the
 * content again. The empty view holds `empty_iv_type_of`/`base_empty_tv_text`, the retry view
 * `base_retry_iv_img`/`base_tv_retry_text`; a tap on the retry view calls the retry listener.
 */
class StateView(context: Context) : View(context) {

    interface OnRetryClickListener {
        fun onRetryClick()
    }

    private var mEmptyView: View? = null
    private var mRetryView: View? = null
    private var mLoadingView: View? = null
    private var mRetryClickListener: OnRetryClickListener? = null

    val isEmptyShowing: Boolean
        get() = mEmptyView?.visibility == VISIBLE

    init {
        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)

    fun setOnRetryClickListener(listener: OnRetryClickListener?) {
        mRetryClickListener = listener
    }

    fun showContent() {
        listOf(mEmptyView, mRetryView, mLoadingView).forEach { it?.visibility = GONE }
    }

    fun showEmpty(): View = show(mEmptyView ?: stateView(R.id.empty_iv_type_of, R.id.base_empty_tv_text).also { mEmptyView = it })

    fun showRetry(): View = show(mRetryView ?: stateView(R.id.base_retry_iv_img, R.id.base_tv_retry_text).also {
        it.setOnClickListener { mRetryClickListener?.let { l -> showLoading(); l.onRetryClick() } }
        mRetryView = it
    })

    fun showLoading(): View = show(mLoadingView ?: FrameLayout(context).also {
        it.setBackgroundColor(Color.WHITE)
        it.isClickable = true
        it.addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        mLoadingView = it
    })

    private fun show(view: View): View {
        val parent = parent as? ViewGroup ?: return view
        if (view.parent == null) {
            val lp = layoutParams
            val params = if (lp is ViewGroup.MarginLayoutParams) {
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .apply { topMargin = lp.topMargin }
            } else ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            parent.addView(view, parent.indexOfChild(this) + 1, params)
        }
        listOf(mEmptyView, mRetryView, mLoadingView).forEach { it?.visibility = if (it === view) VISIBLE else GONE }
        return view
    }

    private fun stateView(imageId: Int, textId: Int): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        isClickable = true
        addView(ImageView(context).apply { id = imageId })
        addView(TextView(context).apply {
            id = textId
            setTextColor(Color.parseColor("#999999"))
            gravity = Gravity.CENTER
        })
    }

    companion object {
        /** Adds a StateView over the activity's content; [hasActionBar] keeps the title bar uncovered. */
        @JvmStatic
        fun inject(activity: Activity, hasActionBar: Boolean): StateView {
            val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
            val stateView = StateView(activity)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (hasActionBar) params.topMargin = ACTION_BAR_HEIGHT(activity)
            content.addView(stateView, params)
            return stateView
        }
    }
}
