/*
 * View-type constants that CoursePlayerAdapter registers for chapter and section rows.
 */
@file:JvmName("CoursePlayerAdapterKt")

package com.valdaren.module_course.ui.adapter

const val PARENT = 0

const val CHILD = 1
