/*
 * Carries an event name and a WritableMap payload for one view tag; dispatch hands both to the
 * emitter's receiveEvent under that tag.
 */
package com.valdaren.module_video.react

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class VideoEvent : Event<VideoEvent> {


    var evName: String

    var writableMap: WritableMap

    override fun getEventName(): String {
        return evName
    }

    constructor(vTag: Int, evName: String, writableMap: WritableMap) : super(vTag) {
        this.evName = evName
        this.writableMap = writableMap
    }


    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        // If the emitter is null, no event is sent.
        rctEventEmitter?.receiveEvent(viewTag, eventName, writableMap)
    }
}
