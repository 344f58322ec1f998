package com.valdaren.api.entity

/**
 * @功能：更换登录手机号
 */
data class ChangeLoginPhoneDTO(
    //旧手机号
    var oldPhoneDTO: PhoneVerifyDTO? = null,
    //新手机号
    var newPhoneDTO: PhoneVerifyDTO? = null

)
