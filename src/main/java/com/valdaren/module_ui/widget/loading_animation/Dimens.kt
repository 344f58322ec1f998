package com.valdaren.module_ui.widget.loading_animation

import android.content.res.Resources

/** This many dp, in px. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
