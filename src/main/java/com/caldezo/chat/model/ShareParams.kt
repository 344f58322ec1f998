/*
 * Serializable share parameters that carry only an optional session id.
 */
package com.caldezo.chat.model

import java.io.Serializable

data class ShareParams (

        var sessionId: Long? = null
): Serializable
