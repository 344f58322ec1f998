/*
 * Holds six nullable device registration strings; equals, hashCode and copy use all six.
 */
package com.valdaren.api.entity

data class DeviceRegisterDto(
        var deviceType: String? = null,
        var registerId: String? = null,
        var appId: String? = null,
        var osType: String? = null,
        var registerToken: String? = null,
        var deviceId: String? = null
)
