package com.valdaren.api.entity

/**
 * buyScheme is a nullable Boolean, so null is a third state apart from false.
 */
data class CheckSchemeVO(
    /** 标识  */
    var kid: Long? = null,
    /** 名称  */
    var name: String? = null,
    /** true 已经购买，false待购买  */
    var buyScheme: Boolean? = null
)
