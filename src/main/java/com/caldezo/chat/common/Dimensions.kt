
/*
 * Converts dp to pixels and reports screen sizes from the system display metrics. The metrics are
 * read once when this file's class loads, so results follow that snapshot and not a particular
 * window.
 */
package com.caldezo.chat.common

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

fun Float.dp2px(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)

/**
 * The Int form truncates toward zero: on a 1.5 density screen, 1 dp gives 1.5 px and returns 1.
 */
fun Int.dp2px(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics).toInt()

fun getScreenWidth() = displayMetrics.widthPixels

fun getScreenHeight() = displayMetrics.heightPixels

fun getStatusBarHeight(): Int {
    val resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    return Resources.getSystem().getDimensionPixelSize(resId)
}

/**
 * Returns the shorter side, so a 1080x2340 display gives 1080.
 */
fun getScreenMin() = if (getScreenWidth() > getScreenHeight()) getScreenHeight() else getScreenWidth()

/**
 * The helpers above under the Dimensions name that callers use.
 */
object Dimensions {
    fun dp2px(dp: Int): Int = dp.dp2px()

    fun getScreenWidth(): Int = displayMetrics.widthPixels

    fun getStatusBarHeight(): Int = com.caldezo.chat.common.getStatusBarHeight()
}
