/*
 * Carries one audio-recording outcome from native code to a React Native view, which is identified
 * by its view tag. The integer event type is turned into a name string, and the view manager uses
 * the same names to register JS callbacks. On dispatch, path and duration go into the payload only
 * when non-empty, so a start event arrives with an empty map.
 */
package com.valdaren.module_chat.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class AudioRecordEvent(viewTag: Int, private val eventType: Int, private val path: String? = "", private val duration: String? = "")
    : Event<AudioRecordEvent>(viewTag) {
    companion object {
        const val ON_RECORD_START = 1
        const val ON_RECORD_SUCCESS = 2
        /**
         * 获取事件名称
         * @param type 事件类型
         * @return 事件名称
         */
        fun typeOfEventName(type: Int): String {
            // Unknown types get an empty name, which is not one of the names the view manager
            // registers.
            return when (type) {
                ON_RECORD_START -> "ON_RECORD_START"
                ON_RECORD_SUCCESS -> "ON_RECORD_SUCCESS"
                else -> ""
            }
        }
    }

    /**
     * 获取事件名称
     * @return 事件名称
     */
    override fun getEventName(): String {
        return typeOfEventName(eventType)
    }

    /**
     * 将事件派发
     * @param rctEventEmitter RCTEventEmitter?
     */
    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        val writableMap = Arguments.createMap()
        path.takeIf { !it.isNullOrEmpty() }?.run {
            writableMap.putString("path", path)
        }
        duration.takeIf { !it.isNullOrEmpty() }?.run {
            writableMap.putString("duration", duration)
        }
        rctEventEmitter?.receiveEvent(viewTag, getEventName(), writableMap)
    }
}
