/*
 * Holds veriCode, userPhone and userId, each nullable and null by default.
 */
package com.valdaren.api.entity

data class WxWebBindingPhoneDTO(
        var veriCode: String? = null,
        var userPhone: String? = null,
        var userId: Long? = null
)
