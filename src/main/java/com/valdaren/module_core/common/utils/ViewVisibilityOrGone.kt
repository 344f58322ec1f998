package com.valdaren.module_core.common.utils

import android.view.View

/** Hides [view] while the list moves up (content scrolled forward) and shows it again when it moves down. */
class ViewVisibilityOrGone(private val view: View) {

    fun setCurrentMove(movingUp: Boolean) {
        val visibility = if (movingUp) View.GONE else View.VISIBLE
        if (view.visibility != visibility) view.visibility = visibility
    }
}
