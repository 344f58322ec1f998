/*
 * Wraps an Int receiver code and message type, with an optional payload, in an EventItem posted on
 * the default EventBus.
 */
package com.valdaren.module_core.common

import com.valdaren.module_core.model.EventItem
import org.greenrobot.eventbus.EventBus

object EB {
    fun send(receiveObj : Int, msgType : Int) {
        EventBus.getDefault().post(EventItem(receiveObj, msgType))
    }

    fun send(receiveObj : Int, msgType : Int, ob: Any) {
        EventBus.getDefault().post(EventItem(receiveObj, msgType, ob))
    }
}
