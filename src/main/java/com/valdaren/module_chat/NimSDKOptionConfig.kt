package com.valdaren.module_chat

import android.content.Context
import android.os.Environment
import com.netease.nimlib.sdk.SDKOptions
import ydk.core.YdkConfigManager

/**
 * The IM SDK's options: the app key from the "nimKey" config value and the storage root under
 * the app cache dir.
 */
object NimSDKOptionConfig {

    @JvmStatic
    fun getSDKOptions(context: Context): SDKOptions {
        val options = SDKOptions()
        options.appKey = YdkConfigManager.getConfig(NimKeyConfig::class.java).nimKey
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim"
        return options
    }

    /**
     * The external cache dir when storage is mounted, else the internal cache dir.
     */
    @JvmStatic
    fun getAppCacheDir(context: Context): String {
        val external = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) context.externalCacheDir else null
        return (external ?: context.cacheDir).absolutePath
    }
}
