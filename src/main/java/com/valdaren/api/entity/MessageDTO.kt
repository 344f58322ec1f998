/*
 * Mutable message holder; every field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class MessageDTO(
        var msgType: Int? = null,
        var uniqueCode: String? = null,
        var content: String? = null, //消息内容
        var status: Int? = null

)
