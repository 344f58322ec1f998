/*
 * Exposes RulerViewNew to React Native as the native component RulerViewNew, with the same event
 * and command contract as RulerView. Each created view reports its value changes through a
 * listener that wraps the float under "value" in a RulerResultEvent, which reaches JavaScript as
 * onRulerValueChange. The "reload" command requests a redraw, and the config prop is copied into a
 * RulerConfig and applied through the view's setters.
 */
package com.melmedor.react.module.ruler;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ydk.core.utils.MapUtils;

public class RulerViewNewManager extends SimpleViewManager<RulerViewNew> {

    private static final int RELOAD_COMMAND = 1;
    private EventDispatcher eventDispatcher;

    @Override
    @Nonnull
    protected RulerViewNew createViewInstance(@Nonnull ThemedReactContext reactContext) {
        // Shared by all views this manager creates and reassigned on each creation; the listeners
        // read the field only when they fire.
        eventDispatcher = reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher();
        RulerViewNew rulerViewNew = new RulerViewNew(reactContext);
        rulerViewNew.setValueChangeListener(value -> {
            WritableMap params = Arguments.createMap();
            params.putDouble("value", value);
            // The view id is read when the event fires, not when the listener is attached.
            eventDispatcher.dispatchEvent(new RulerResultEvent(rulerViewNew.getId(), params));
        });
        return rulerViewNew;
    }

    @Override
    public void receiveCommand(@Nonnull RulerViewNew root, int commandId, @Nullable ReadableArray args) {
        // Unknown command ids fall through and do nothing.
        switch (commandId) {
            case RELOAD_COMMAND:
                root.postInvalidate();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("reload", RELOAD_COMMAND);
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // The same event name and JavaScript prop as RulerViewManager, so both components share
        // one handler name.
        return MapBuilder.of(RulerResultEvent.onValueChange, MapBuilder.of("registrationName", "onRulerValueChange"));
    }

    @ReactProp(name = "config")
    public void config(RulerViewNew root, ReadableMap map) {
        RulerConfig config = MapUtils.toObject(map.toHashMap(), RulerConfig.class);
        // setModel also recomputes the number of short ticks between tall ones. None of these
        // setters redraws the view, so the new settings appear on its next draw, which the reload
        // command can request.
        root.setModel(config.getHighModel(), config.getShortModel());
        root.setMaxValue(config.getMaxValue());
        root.setMinValue(config.getMinValue());
        root.setDefaultValue(config.getValue());
        root.setLineDivider(config.getLineDivider());
        root.setIteMaxHeight(config.getHighHeight());
        root.setIteMinHeight(config.getShortHeight());
        if (config.isSpecialScale()) {
            // The centre value is applied by setDefaultValue and again here with the special-scale
            // flag; the else branch clears a flag left on by an earlier config.
            root.setSpecialScaleAndDefaultValue(config.getValue());
        } else {
            root.setSpecialScale(false);
        }
    }

    @Override
    @Nonnull
    public String getName() {
        return "RulerViewNew";
    }
}
