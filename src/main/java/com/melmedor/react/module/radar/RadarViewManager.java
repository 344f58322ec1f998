/*
 * Exposes RadarView to React Native as the native component "RadarView". Each prop arrives through
 * its own setter and is copied into the view: values sets both the side count and the data, descs
 * sets the labels, webColor and plotFillColor set the two colors, and valueConfig sets the scale.
 * The view's setters do not redraw, so the JS side can send the "reload" command, which maps to id
 * 1 and calls postInvalidate.
 */
package com.melmedor.react.module.radar;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ydk.core.utils.MapUtils;

public class RadarViewManager extends SimpleViewManager<RadarView> {
    private static final int RELOAD_COMMAND = 1;


    @Nonnull
    @Override
    protected RadarView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new RadarView(reactContext);
    }

    @Override
    public void receiveCommand(@Nonnull RadarView root, int commandId, @Nullable ReadableArray args) {
        switch (commandId) {
            case RELOAD_COMMAND: {
                // postInvalidate queues a redraw and may be called off the UI thread.
                root.postInvalidate();
                break;
            }
            // Any other command id is ignored.
            default:
        }
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("reload", RELOAD_COMMAND);
    }

    //设置多边形的边数 配置 值
    @ReactProp(name = "values")
    public void values(RadarView view, @Nullable ReadableArray values) {
        // A null prop leaves the previous values in place.
        if (values == null) {
            return;
        }

        float[] value = new float[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // Doubles from JS are narrowed to float.
            value[i] = (float) values.getDouble(i);
        }

        // The side count follows the number of values, so three values draw a triangle.
        view.setPolygon(value.length);
        view.setValueArray(value);
    }

    //设置各个顶点的描述文字
    @ReactProp(name = "descs")
    public void descs(RadarView view, @Nullable ReadableArray descs) {
        if (descs == null) {
            return;
        }

        String[] description = new String[descs.size()];
        for (int i = 0; i < descs.size(); i++) {
            description[i] = descs.getString(i);
        }

        view.setValueTextArray(description);
    }

    @ReactProp(name = "webColor")
    public void webColor(RadarView view, String colors) {
        // The string goes straight to Color.parseColor inside the view.
        view.setNomerColors(colors);
    }

    @ReactProp(name = "plotFillColor")
    public void plotFillColor(RadarView view, String colors) {
        view.setValueColors(colors);
    }

    @ReactProp(name = "valueConfig")
    public void valueConfig(RadarView view, ReadableMap mapValue) {
        if (mapValue == null) {
            return;
        }

        // The map's fields are read through MapUtils into ValueConfig; the ratio of max to step
        // then sets the ring count.
        ValueConfig valueConfig = MapUtils.toObject(mapValue.toHashMap(), ValueConfig.class);
        view.setDividerConfig(valueConfig.getMaxValue(), valueConfig.getValueDivider());
    }

    /**
     * View名称
     */
    @Nonnull
    @Override
    public String getName() {
        return "RadarView";
    }

}
