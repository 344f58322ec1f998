/*
 * Carries an audio-recording start or success notice from a native view to React Native
 * JavaScript: the numeric event type picks the event name, and dispatch sends the path and
 * duration for the view's tag.
 */
package com.caldezo.chat.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class AudioRecordEvent(
    viewTag: Int,
    private val mEventType: Int,
    private val mPath: String? = "",
    private val mDuration: String? = ""
) : Event<AudioRecordEvent>(viewTag) {

    companion object {
        const val ON_RECORD_START = 1

        const val ON_RECORD_SUCCESS = 2

        fun typeOfEventName(type: Int): String {
            when (type) {
                ON_RECORD_START -> {
                    return "ON_RECORD_START"
                }
                ON_RECORD_SUCCESS -> {
                    return "ON_RECORD_SUCCESS"
                }
            }
            // Any type code other than the two constants, for example 3, maps to an empty name.
            return ""
        }
    }


    override fun getEventName(): String {
        return typeOfEventName(mEventType)
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        val event = Arguments.createMap()
        // Only non-empty values are passed to JS
        if (!mPath.isNullOrEmpty()) {
            event.putString("path", mPath)
        }

        if (!mDuration.isNullOrEmpty()) {
            event.putString("duration", mDuration)
        }

        // eventName comes from getEventName, so the name follows mEventType; a null emitter sends
        // nothing.
        rctEventEmitter?.receiveEvent(viewTag, eventName, event)
    }
}
