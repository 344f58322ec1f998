/*
 * Provides a React Native native view, named "BigImageView", that shows one large image chosen by
 * a "source" prop and reports the loading steps to JavaScript. createViewInstance builds each view
 * and attaches ready, progress and result listeners. Each listener wraps a payload in a
 * BigImageResultEvent and sends it through the UI manager's event dispatcher.
 * getExportedCustomDirectEventTypeConstants maps the four native event names to the JS callback
 * props. The dispatcher is kept in a field that is first set during view creation, so the source
 * setter depends on createViewInstance having run before it.
 */
package com.melmedor.react.module.bigimage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.react.bridge.Arguments;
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

public class BigImageManager extends SimpleViewManager<BigImageView> {


    /**
     * One field is shared by every view this manager creates, and each createViewInstance call
     * assigns it again.
     */
    private EventDispatcher eventDispatcher;

    @Nonnull
    @Override
    protected BigImageView createViewInstance(@Nonnull final ThemedReactContext reactContext) {
        // The listeners below and the source setter both dispatch through this field, which is why
        // it is set before any of them can fire.
        eventDispatcher = reactContext.getNativeModule(UIManagerModule.class).getEventDispatcher();
        final BigImageView bigImageView = new BigImageView(reactContext);
        bigImageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
                WritableMap map = Arguments.createMap();
                // Of all the image event callbacks, only onReady reports anything. It sends
                // loadEndEvent with an empty map, tagged with this view's id so JS delivers it to
                // the matching component.
                eventDispatcher.dispatchEvent(new BigImageResultEvent(bigImageView.getId(), BigImageResultEvent.loadEndEvent, map));
            }

            @Override
            public void onImageLoaded() {
            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {

            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }
        });
        // Each progress value is sent as a double under the "progress" key.
        bigImageView.setOnProgressListener(progress -> {
            WritableMap map = Arguments.createMap();
            map.putDouble("progress", progress);
            eventDispatcher.dispatchEvent(new BigImageResultEvent(bigImageView.getId(), BigImageResultEvent.progressEvent, map));
        });
        bigImageView.setResultListener(result -> {
            // Only a null result is reported, as loadErrorEvent. A non-null result sends nothing
            // from here.
            if (result == null) {
                WritableMap map = Arguments.createMap();
                eventDispatcher.dispatchEvent(new BigImageResultEvent(bigImageView.getId(), BigImageResultEvent.loadErrorEvent, map));
            }
        });
        return bigImageView;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each key is the event name that BigImageResultEvent.getEventName returns, and
        // registrationName is the prop that receives it in JS; for example, loadStartEvent arrives
        // as onLoadStartEvent.
        return MapBuilder.<String, Object>of(
                BigImageResultEvent.loadStartEvent,
                MapBuilder.of("registrationName", "onLoadStartEvent"),
                BigImageResultEvent.loadEndEvent,
                MapBuilder.of("registrationName", "onLoadEndEvent"),
                BigImageResultEvent.progressEvent,
                MapBuilder.of("registrationName", "onProgressEvent"),
                BigImageResultEvent.loadErrorEvent,
                MapBuilder.of("registrationName", "onLoadErrorEvent")
        );
    }

    @ReactProp(name = "source")
    public void source(BigImageView view, ReadableMap sourceMap) {
        // loadStartEvent is dispatched before the image source is applied, so JS sees the start
        // before any progress or end event. The map is converted to ImageSource only to read its
        // "uri" entry.
        WritableMap map = Arguments.createMap();
        eventDispatcher.dispatchEvent(new BigImageResultEvent(view.getId(), BigImageResultEvent.loadStartEvent, map));
        view.setImageSource(MapUtils.toObject(sourceMap.toHashMap(), ImageSource.class).getUri());
    }

    @Nonnull
    @Override
    public String getName() {
        // This is the name the JS side uses to look up this native component.
        return "BigImageView";
    }

}
