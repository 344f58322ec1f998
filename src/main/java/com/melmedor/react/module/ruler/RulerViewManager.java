/*
 * Exposes ScaleRulerView to React Native as the native component RulerView. Each created view gets
 * a value-change listener that puts the value in a map under "value" and dispatches it as a
 * RulerResultEvent, which JavaScript receives through onRulerValueChange. The "reload" command
 * only requests a redraw. The config prop is turned into a RulerConfig and pushed through the
 * view's setters.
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

public class RulerViewManager extends SimpleViewManager<ScaleRulerView> {

    private static final int RELOAD_COMMAND = 1;
    private EventDispatcher eventDispatcher;

    @Override
    @Nonnull
    protected ScaleRulerView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        // One shared field, overwritten by each new view; the listeners read it when they fire,
        // not when they are created.
        eventDispatcher = reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher();
        ScaleRulerView scaleRulerView = new ScaleRulerView(reactContext);
        scaleRulerView.setValueChangeListener(value -> {
            WritableMap params = Arguments.createMap();
            params.putDouble("value", value);
            // getId() is read when the event fires, so the event carries the tag the view has at
            // that moment.
            eventDispatcher.dispatchEvent(new RulerResultEvent(scaleRulerView.getId(), params));
        });
        return scaleRulerView;
    }

    @Override
    public void receiveCommand(@Nonnull ScaleRulerView root, int commandId, @Nullable ReadableArray args) {
        // Any command id other than reload is ignored.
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
        // Registers rulerValueChange as a direct event delivered to the JavaScript prop
        // onRulerValueChange.
        return MapBuilder.of(RulerResultEvent.onValueChange, MapBuilder.of("registrationName", "onRulerValueChange"));
    }

    @ReactProp(name = "config")
    public void config(ScaleRulerView root, ReadableMap map) {
        RulerConfig config = MapUtils.toObject(map.toHashMap(), RulerConfig.class);
        root.setModel(config.getHighModel(), config.getShortModel());
        root.setMaxValue(config.getMaxValue());
        root.setMinValue(config.getMinValue());
        root.setDefaultValue(config.getValue());
        root.setLineDivider(config.getLineDivider());
        root.setIteMaxHeight(config.getHighHeight());
        root.setIteMinHeight(config.getShortHeight());
        // config.getValue() is set by setDefaultValue and set again, together with the flag, when
        // specialScale is on; otherwise the flag is cleared so an earlier config does not leave it
        // on.
        if (config.isSpecialScale()) {
            root.setSpecialScaleAndDefaultValue(config.getValue());
        } else {
            root.setSpecialScale(false);
        }
    }

    @Override
    @Nonnull
    public String getName() {
        return "RulerView";
    }
}
