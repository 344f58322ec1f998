/*
 * Holds one message's five nullable String fields, each defaulting to null.
 */
package com.valdaren.im.http

data class MessagePayload(
        var ext: String? = null,
        var messageType: String? = null,
        var messageId: String? = null,
        var attach: String? = null,
        var body: String? = null


)
