/*
 * Nullable serializable fields, all defaulting to empty strings except duration, which defaults to
 * null.
 */
package com.valdaren.module_chat.model

import java.io.Serializable

data class ChatRoomQAModel(
    var content: String? = "",
    var source: String? = "",
    var contentType: String? = "",
    var askTitle: String? = "",
    var headerImage: String? = "",
    var duration: String? = null
) : Serializable
