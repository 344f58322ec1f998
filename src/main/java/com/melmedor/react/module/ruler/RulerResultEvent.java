/*
 * Carries a ruler's new value from native code to JavaScript as the rulerValueChange event,
 * addressed by the view's tag; both managers create it from their value-change listeners.
 */
package com.melmedor.react.module.ruler;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class RulerResultEvent extends Event<RulerResultEvent> {

    public static final String onValueChange = "rulerValueChange";
    private WritableMap writableMap;

    public RulerResultEvent(int viewTag, WritableMap writableMap) {
        super(viewTag);
        this.writableMap = writableMap;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // Sends the manager's map under the view tag and the fixed event name.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), writableMap);
    }

    @Override
    public String getEventName() {
        return onValueChange;
    }
}
