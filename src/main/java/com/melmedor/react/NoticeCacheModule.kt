/*
 * Gives JavaScript a string key-value store backed by the shared SPUtils instance held in
 * mSPInstance. Each method reads or writes synchronously and then resolves its promise, and an
 * empty stored string is reported as no value.
 */
package com.melmedor.react

import com.blankj.utilcode.util.SPUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.valdaren.module_ui.utils.debugLogI

class NoticeCacheModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private val mSPInstance: SPUtils = SPUtils.getInstance()

    override fun getName(): String {
        return "CacheModule"
    }

    @ReactMethod
    fun getItem(key: String, promise: Promise) {
        val value = mSPInstance.getString(key, "")
        // A missing key and a key holding an empty string both resolve to null, which is how
        // entries cleared by removeItem read back.
        if (value.isNullOrEmpty()) {
            promise.resolve(null)
        } else {
            promise.resolve(value)
        }
        debugLogI("------CacheModule", "getItem:key:$key   value:$value")
    }

    @ReactMethod
    fun setItem(key: String, value: String, promise: Promise) {
        // Empty keys or values are not stored, but the promise still resolves, so the caller
        // cannot tell that the write was skipped.
        if (key.isNotEmpty() && value.isNotEmpty()) {
            mSPInstance.put(key, value)
        }
        promise.resolve(null)
        debugLogI("------CacheModule", "setIte: key:$key  value:$value")
    }

    @ReactMethod
    fun removeItem(key: String, promise: Promise) {
        if (key.isNotEmpty()) {
            // Writes an empty string instead of deleting the entry, and getItem then reports null
            // for it.
            mSPInstance.put(key, "")
        }
        promise.resolve(null)

    }
}
