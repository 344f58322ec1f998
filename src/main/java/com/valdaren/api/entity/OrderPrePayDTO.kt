/*
 * Carries an openid, a platform code and order numbers, all nullable.
 */
package com.valdaren.api.entity

data class OrderPrePayDTO(
        var openid: String? = null,

        var payPlatform: Int? = null,

        var orderNoList: List<String>? = null
)
