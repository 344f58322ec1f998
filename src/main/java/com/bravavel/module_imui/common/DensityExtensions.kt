/*
 * Forwards to module_ui's density, screen and logging helpers so that IM code can import them from
 * one package. getScreenMin returns the smaller of the screen width and height.
 */
package com.bravavel.module_imui.common

import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT
import kotlin.math.min

/**
 * IM 界面用的尺寸工具，换算交给 module_ui 的 DensityExtensions
 */
fun dp2px(dp: Int): Int = com.valdaren.module_ui.utils.extensions.dp2px(dp)

/**
 * JvmName keeps this extension apart from the top-level dp2px(Int), which would otherwise compile
 * to the same JVM signature.
 */
@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this)

fun SCREEN_WIDTH(): Int = com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH()

fun STATUS_BAR_HEIGHT(): Int = com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT()

/**
 * 屏幕宽高中较小的一边
 */
fun getScreenMin(): Int = min(SCREEN_WIDTH(), SCREEN_HEIGHT())

fun debugLogI(tag: String, msg: String?) = com.valdaren.module_ui.utils.debugLogI(tag, msg)
