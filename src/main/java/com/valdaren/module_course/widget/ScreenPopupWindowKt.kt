/*
 * Holds the grid selection shared by every ScreenPopupWindow instance.
 */
@file:JvmName("ScreenPopupWindowKt")

package com.valdaren.module_course.widget

var mSelectPosition = 0
