/*
 * Wraps android.util.Log: the one-argument forms use the tag "LogUtil", and null messages are
 * logged as "null".
 */
package com.valdaren.module_ui.utils

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}

fun debugLogI(tag: String, msg: String?) {
    Log.i(tag, msg ?: "null")
}

/**
 * On the JVM both debugLogI forms take two strings, hence this name; the receiver is the tag.
 */
@JvmName("debugLogIWithTag")
fun String.debugLogI(msg: String?) = debugLogI(this, msg)
