package com.valdaren.module_ui.utils

import android.app.Application
import android.util.Log
import org.json.JSONObject

/**
 * Analytics events of the app. The analytics service itself is not part of this build: events are
 * kept as a log line tagged with the channel and user they belong to.
 */
object GrowingIOUtil {
    private const val TAG = "GrowingIO"
    private var channel: String? = null
    private var debug = false
    private var userId: String? = null

    @JvmStatic
    fun initConfig(app: Application?, channel: String?, debug: Boolean) {
        this.channel = channel
        this.debug = debug
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    @JvmStatic
    fun track(eventName: String, attributes: JSONObject?) {
        Log.i(TAG, "event=$eventName channel=$channel user=$userId attrs=${attributes ?: "{}"}")
    }
}
