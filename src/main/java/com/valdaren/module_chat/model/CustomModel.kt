/*
 * Pairs an integer type tag with an optional chat-room QA payload.
 */
package com.valdaren.module_chat.model

data class CustomModel (
        var type:Int,
        var data: ChatRoomQAModel?)
