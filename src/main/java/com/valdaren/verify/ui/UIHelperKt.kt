/*
 * Top-level refresh callback, set by SlideCaptchaDialog.onCreate and cleared by
 * UIHelper.dismissDialog.
 */
@file:JvmName("UIHelperKt")

package com.valdaren.verify.ui

var mOnRefresh: (() -> Unit)? = null
