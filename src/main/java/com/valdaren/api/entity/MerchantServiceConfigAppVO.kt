/*
 * Bundles a description string with a PageList of MerchantServiceConfig entries; both fields may
 * be null.
 */
package com.valdaren.api.entity

data class MerchantServiceConfigAppVO(
    var description: String? = null, //说明内容
    var pageList: PageList<MerchantServiceConfig>? = null
)
