/*
 * A RecyclerView whose height is capped by an optional max_height XML attribute; when the
 * attribute is absent or zero, it measures normally.
 */
package com.valdaren.module_group.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.valdaren.module_group.R

class WithMaxHeightRV @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(ctx, attrs, defStyle) {

    private var mMaxHeight = 0

    init {
        ctx.obtainStyledAttributes(attrs, R.styleable.WithMaxHeightRV).apply {
            // Defaults to 0 when the attribute is missing, which turns the cap off.
            mMaxHeight =
                getLayoutDimension(R.styleable.WithMaxHeightRV_max_height, 0)
        }.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is replaced by AT_MOST max, so content of 500px with a 300px
        // cap measures at 300px, while shorter content stays short.
        super.onMeasure(
            widthSpec, if (mMaxHeight > 0) MeasureSpec.makeMeasureSpec(
                mMaxHeight,
                MeasureSpec.AT_MOST
            ) else heightSpec
        )
    }

}
