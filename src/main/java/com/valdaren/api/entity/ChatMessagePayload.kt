/*
 * Carries one chat message's type, id, body, attachment and extension as nullable strings.
 */
package com.valdaren.api.entity

data class ChatMessagePayload(

    var ext: String? = null,

    var messageType: String? = null,

    var messageId: String? = null,

    var attach: String? = null,

    var body: String? = null

)
