/*
 * Extra data per account; every field is mutable and defaults to null, so partial data still fits.
 */
package com.valdaren.im.http

data class AccountAttach(
    /**
     * 代理的userAccount
     */
    var proxyNimAccount: String? = null,
    var userAccount: String? = null,
    var userPhone: String? = null,
    var avatar: String? = null,
    var userName: String? = null,
    /**
     * 是否是标记联系人
     */
    var favorite: Boolean? = null
)
