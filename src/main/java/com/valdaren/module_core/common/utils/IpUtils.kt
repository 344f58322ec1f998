/*
 * Walks the device's network interfaces and their addresses in the order the platform lists them,
 * returning the first non-loopback IPv4 address as text.
 */
package com.valdaren.module_core.common.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

object IpUtils {

    /** The device's first non-loopback IPv4 address, or "" when it has none. */
    @JvmStatic
    fun getIPAddress(context: Context): String {
        // An exception while listing interfaces and a null enumeration both give "".
        val interfaces = runCatching { NetworkInterface.getNetworkInterfaces() }.getOrNull() ?: return ""
        for (nif in interfaces) {
            for (address in nif.inetAddresses) {
                if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: ""
            }
        }
        return ""
    }
}
