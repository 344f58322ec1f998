package com.valdaren.api.entity

/**
 * 第三方用户与App账号绑定
 * 
 */
data class ThirdUserBindingDTO(
    var code: String? = null,

    var type: Int? = null


)
