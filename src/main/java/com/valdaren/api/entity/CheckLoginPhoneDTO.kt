/*
 * Holds a phone number, verification code and service code; every field is nullable and null by
 * default.
 */
package com.valdaren.api.entity

data class CheckLoginPhoneDTO(
    var veriCode: String? = null,
    var serviceCode: Int? = null,
    var userPhone: String? = null
)
