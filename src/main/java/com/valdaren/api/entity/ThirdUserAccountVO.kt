package com.valdaren.api.entity

/**
 * 完成第三方信息授权时的请求返回信息
 * 
 */
data class ThirdUserAccountVO(
    var userPhone: String? = null,

    var map: Any? = null


)
