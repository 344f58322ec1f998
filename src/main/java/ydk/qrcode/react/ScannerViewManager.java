/*
 * Exposes ScannerView to JS as YdkScannerView. Each new view gets a result listener that sends the
 * decoded text as a direct onScannerResult event, and the config prop is converted with
 * ReactUtils.mapToObject into a ScannerConfig for the view.
 */
package ydk.qrcode.react;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Map;

import ydk.qrcode.scanner.ScannerConfig;
import ydk.qrcode.scanner.ScannerView;
import ydk.react.ReactUtils;

/**
 * The scanner view for JS: prop "config" (ScannerConfig fields), event onScannerResult {text}.
 */
public class ScannerViewManager extends SimpleViewManager<ScannerView> {
    private static final String EVENT_RESULT = "onScannerResult";

    @NonNull
    @Override
    public String getName() {
        return "YdkScannerView";
    }

    @NonNull
    @Override
    protected ScannerView createViewInstance(@NonNull final ThemedReactContext reactContext) {
        final ScannerView view = new ScannerView(reactContext);
        view.setResultListener(text -> {
            WritableMap event = Arguments.createMap();
            event.putString("text", text);
            // view.getId() is the React tag, which routes the event to the JS component that owns
            // this view.
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), EVENT_RESULT, event);
        });
        return view;
    }

    @ReactProp(name = "config")
    public void setConfig(ScannerView view, ReadableMap config) {
        view.setConfig(ReactUtils.mapToObject(config, ScannerConfig.class));
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // The registration name must match EVENT_RESULT for the JS onScannerResult prop to receive
        // the event; direct events go only to that view and do not bubble.
        return MapBuilder.<String, Object>of(EVENT_RESULT, MapBuilder.of("registrationName", EVENT_RESULT));
    }
}
