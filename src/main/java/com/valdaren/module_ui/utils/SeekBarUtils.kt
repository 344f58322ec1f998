package com.valdaren.module_ui.utils

import android.widget.ProgressBar
import com.valdaren.module_ui.utils.extensions.dp2px

object SeekBarUtils {
    /** Sets the drawn height of the bar's track to [dp]. */
    @JvmStatic
    fun setMaxHeight(bar: ProgressBar?, dp: Int) {
        bar ?: return
        val px = dp2px(dp)
        bar.minHeight = px
        bar.maxHeight = px
        bar.requestLayout()
    }
}
