/*
 * Exposes cache size and cache clearing to JavaScript as YdkCacheModule. It combines Phoenix's
 * disk storage cache with the DataCleanManagerUtils caches of the application context.
 */
package com.melmedor.react.module

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.melmedor.update.DataCleanManagerUtils
import com.valdaren.module_ui.widget.fresco_helper.Phoenix
import ydk.core.Ydk

/**
 *RN缓存清理模块
 **/

class CacheModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        /**
         * Kept in the companion so native code can clear the same two caches without a module
         * instance.
         */
        fun clearCaches() {
            Phoenix.clearCaches()
            DataCleanManagerUtils.clearAllCache(Ydk.getApplicationContext())
        }
    }


    override fun getName(): String {
        return "YdkCacheModule"
    }

    @ReactMethod
    fun getCacheSize(promise: Promise) {
        val size = Phoenix.getDiskStorageCacheSize() + DataCleanManagerUtils.getTotalCacheSize(Ydk.getApplicationContext())
        val map = Arguments.createMap()
        // The bridge map has no long type, so the summed size is sent as a double under cacheSize.
        map.putDouble("cacheSize", size.toDouble())
        promise.resolve(map)
    }

    @ReactMethod
    fun clearCache(promise: Promise) {
        clearCaches()
        promise.resolve(null)
    }
}
