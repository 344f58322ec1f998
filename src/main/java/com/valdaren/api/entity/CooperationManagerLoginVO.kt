/*
 * Mutable data holder with four nullable fields, each defaulting to null.
 */
package com.valdaren.api.entity

data class CooperationManagerLoginVO(
    var password: String? = null,
    var loginName: String? = null,
    var validateCode: String? = null,
    var cooperationId: Long? = null,
)
