/*
 * Carries every field of DeviceRegisterDto plus userType and userId, all mutable nullable strings
 * that default to null.
 */
package com.valdaren.api.entity

data class DeviceRegisterBindDto(
        var deviceType: String? = null,
        var registerId: String? = null,
        var appId: String? = null,
        var osType: String? = null,
        var userType: String? = null,
        var registerToken: String? = null,
        var deviceId: String? = null,
        var userId: String? = null
)
