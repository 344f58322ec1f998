/*
 * Holds a verification status code and the message shown when it fails.
 */
package com.valdaren.api.entity

data class CheckInfoVO (
    /** 认证状态 */
    var checkStatus: Int? = null,
    /** 失败提示 */
    var failInfo: String? = null
)
