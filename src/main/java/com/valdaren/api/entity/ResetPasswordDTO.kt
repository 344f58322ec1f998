/*
 * Holds the verification code, phone number and new password, each nullable, defaulting to null.
 */
package com.valdaren.api.entity

data class ResetPasswordDTO constructor(
        /** 验证码 */
        var verifyCode: String? = null,
        /** 手机号码 */
        var phone: String? = null,
        /** 新密码 */
        var newPassword: String? = null
)
