/*
 * Resolves host names for OkHttp through the system resolver and returns every address with IPv4
 * entries placed ahead of IPv6 ones.
 */
package com.valdaren.network.http.retrofit

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

class ApiDns : Dns {
    // IPv4 addresses are moved to the front of the result list
    override fun lookup(hostname: String?): MutableList<InetAddress> {
        if (hostname == null) {
            throw UnknownHostException("hostname == null")
        } else {
            try {
                val addresses = ArrayList<InetAddress>()
                val allAddresses = InetAddress.getAllByName(hostname)
                val count = allAddresses.size

                for (index in 0 until count) {
                    val address = allAddresses[index]
                    if (address is Inet4Address) {
                        // Inserting at index 0 reverses the IPv4 order: [v4a, v6, v4b] becomes
                        // [v4b, v4a, v6], while IPv6 keeps its order.
                        addresses.add(0, address)
                    } else {
                        addresses.add(address)
                    }
                }
                return addresses
            } catch (e: NullPointerException) {
                // A NullPointerException from the lookup is rethrown as UnknownHostException,
                // keeping the cause.
                val ex = UnknownHostException("Broken system behaviour")
                ex.initCause(e)
                throw ex
            }

        }
    }
}
