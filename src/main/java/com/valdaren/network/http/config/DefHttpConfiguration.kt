/*
 * Adapts NetworkConfig to HttpConfiguration, reading each value on every access and building the
 * public headers from appVersion and devType.
 */
package com.valdaren.network.http.config

import com.valdaren.network.NetworkConfig
import ydk.core.YdkConfigManager

/**
 * Takes everything from the app config given to Ydk.setup.
 */
class DefHttpConfiguration : HttpConfiguration {
    private val config = YdkConfigManager.getConfig(NetworkConfig::class.java)

    override val baseUrl: String get() = config.httpBaseUrl
    override val apiVersion: String get() = config.apiVersion
    override val publicaHeader: Map<String, String>
        get() = mapOf("appVersion" to config.appVersion, "devType" to config.devType)
}
