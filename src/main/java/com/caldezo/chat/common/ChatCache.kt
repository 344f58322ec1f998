/*
 * Holds process-wide chat session state that ChatMessageBuilder copies into each outgoing model.
 */
package com.caldezo.chat.common

import com.caldezo.chat.model.MessageService

object ChatCache {
    var userId :String = ""
    var userName :String = ""
    var needOrderId :Long = 0L
    var serviceOrderId :Long = 0L
    var kid :Long = 0L
    var orderStatus :String = ""

    var messageService : MessageService? = null
    var fromUserImg : String = ""
    var type : String = ""

    /**
     * fromUserImg and type survive reset; only the user, order and messageService fields go back
     * to their defaults.
     */
    fun reset(){
        userId = ""
        userName = ""
        needOrderId = 0L
        serviceOrderId = 0L
        kid = 0L
        orderStatus = ""
        messageService = null
    }
}
