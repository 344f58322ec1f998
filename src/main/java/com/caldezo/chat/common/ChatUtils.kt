package com.caldezo.chat.common

import android.util.Log
import java.io.File

/**
 * The chat's text, time and image helpers are the UIKit's.
 */
typealias StringUtil = com.netease.nim.uikit.common.util.string.StringUtil

typealias TimeUtil = com.netease.nim.uikit.common.util.sys.TimeUtil

typealias BitmapDecoder = com.netease.nim.uikit.common.util.media.BitmapDecoder

fun debugLog(tag: String = "CHAT", msg: String) {
    Log.d(tag, msg)
}

/**
 * True when path names an existing file; null or empty gives false.
 */
fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
