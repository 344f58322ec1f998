package com.valdaren.api.entity

/**
 * 商家开通
 */
data class MerchantConfirmFileDTO(
        var signFile:String? = null,//合同文件
        var kid:Long? = null//合同id
)
