/*
 * Builds in code a ConstraintLayout that holds an indeterminate ProgressBar above a caption. The
 * ProgressBar draws LoadingDrawableWrapper. The two views form a packed vertical chain, so they
 * stay centered together in the parent. The caption shows a default loading text until updateTitle
 * replaces it.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valdaren.module_ui.R

/**
 * 提供统一的加载动画
 *
 * 想更新Title 请调用 [updateTitle] 方法
 */
class LoadingAnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The caption is kept as a field so updateTitle can change its text later.
     */
    private var mLoadingText: TextView

    init {
        // Each child gets its id before the constraints refer to those ids.
        val progressBar = ProgressBar(context)
        progressBar.apply {
            indeterminateDrawable = LoadingDrawableWrapper()
            isIndeterminate = true
            id = R.id.loading_animation_progress
        }
        mLoadingText = TextView(context).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#1F1F1F"))
            id = R.id.loading_animation_text
            text = "加载中..."
            gravity = Gravity.CENTER
            // Longer titles wrap to at most two lines, and the rest ends in an ellipsis.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }

        // A fixed 50dp square, using system density through getDp.
        val layoutParams = LayoutParams(getDp(50), getDp(50))
        layoutParams.apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            // This link and the caption's topToBottom link point at each other, which forms the
            // chain. The progress bar is the top view, so it is the chain head, and only the
            // head's chain style applies.
            bottomToTop = R.id.loading_animation_text

            verticalChainStyle = LayoutParams.CHAIN_PACKED
        }

        val textLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textLayoutParams.apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            topToBottom = R.id.loading_animation_progress
        }

        addView(mLoadingText, textLayoutParams)
        addView(progressBar, layoutParams)

        // Requests a layout pass for the newly added children.
        requestLayout()
    }

    /**
     * Null or empty input restores the default text instead of leaving a blank caption.
     */
    fun updateTitle(title: String?) {
        mLoadingText.text = if (title.isNullOrEmpty()) {
            "加载中..."
        } else {
            title
        }
    }
}
