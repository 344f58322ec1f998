/*
 * Carries a phone verification code, its numeric code type and the phone number; every field
 * defaults to null.
 */
package com.valdaren.api.entity

data class PhoneVerifyDTO(
        /**
         * 手机验证码
         */
        var veriCode: String? = null,
        /**
         * 验证码类型
         */
        var serviceCode: Int? = null,
        /**
         * 手机号
         */
        var userPhone: String? = null



)
