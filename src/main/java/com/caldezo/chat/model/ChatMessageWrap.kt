/*
 * A page of chat messages with its count, page number and page size, all nullable.
 */
package com.caldezo.chat.model

data class ChatMessageWrap (

        var count: Int? = null,
        var entities: List<ChatMessageModel>? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null
)
