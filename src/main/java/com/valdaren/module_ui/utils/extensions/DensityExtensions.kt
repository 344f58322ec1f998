/*
 * Pixel and screen-size helpers. All of them read the system resources' display metrics, except
 * the action bar height, which resolves the given context's theme.
 */
@file:JvmName("DensityExtensionsKt")

package com.valdaren.module_ui.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

private val metrics get() = Resources.getSystem().displayMetrics

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5, so
 * 8 px.
 */
fun dp2px(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

fun dp2px(dp: Float): Float = dp * metrics.density

/**
 * The JvmName keeps this extension apart from dp2px(int) for Java, since both take one int.
 */
@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this)

@JvmName("floatDp2px")
fun Float.dp2px(): Float = dp2px(this)

fun px2dp(px: Int): Int = (px / metrics.density + 0.5f).toInt()

fun sp2px(sp: Int): Int = (sp * metrics.scaledDensity + 0.5f).toInt()

fun SCREEN_WIDTH(): Int = metrics.widthPixels

fun SCREEN_HEIGHT(): Int = metrics.heightPixels

fun SCREEN_DPI(): Int = metrics.densityDpi

fun STATUS_BAR_HEIGHT(): Int {
    val res = Resources.getSystem()
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when the platform defines no such dimension.
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

fun ACTION_BAR_HEIGHT(context: Context): Int {
    val tv = TypedValue()
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
        TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
    else 0
}
