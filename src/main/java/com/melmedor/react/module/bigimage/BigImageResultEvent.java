/*
 * Carries one named event and its payload map from a native view to JavaScript. The constructor
 * binds the view tag, the event name and the payload. dispatch hands all three to the JS event
 * emitter, and getEventName returns the same name, which must match a key exported by the view
 * manager.
 */
package com.melmedor.react.module.bigimage;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class BigImageResultEvent extends Event<BigImageResultEvent> {


    public static final String loadStartEvent = "loadStartEvent";
    public static final String loadEndEvent = "loadEndEvent";
    public static final String progressEvent = "progressEvent";
    public static final String loadErrorEvent = "loadErrorEvent";

    private WritableMap writableMap;
    private String eventName;

    public BigImageResultEvent(int viewTag, String eventName, WritableMap writableMap) {
        super(viewTag);
        this.writableMap = writableMap;
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), eventName, writableMap);
    }
}
