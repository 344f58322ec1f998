package com.valdaren.api.entity

/**
 * 第三方用户关联信息
 * 
 */
data class ThirdUserBindingVO(
    var bindingFlag: Boolean? = null,

    var userThirdLogin: UserThirdLogin? = null


)
