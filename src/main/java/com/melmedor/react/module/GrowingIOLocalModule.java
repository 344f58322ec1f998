package com.melmedor.react.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.valdaren.module_ui.utils.GrowingIOUtil;

import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowingIOLocalModule extends ReactContextBaseJavaModule {

    /**
     * Module name seen from JavaScript.
     */
    final String NAME = "GrowingIOLocal";

    public GrowingIOLocalModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void track(String event, ReadableMap map) {
        JSONObject jSONObject = new JSONObject();
        HashMap<String, Object> map2 = map.toHashMap();
        try {
            Set<String> keySet = map2.keySet();
            for (String str : keySet) {
                // Copies the JavaScript map entry by entry into the JSON object the tracker
                // expects.
                jSONObject.put(str, map2.get(str));
            }
        } catch (JSONException e) {
            // A failed put is only logged. The entries copied so far are still tracked.
            e.printStackTrace();
        }
        GrowingIOUtil.track(event, jSONObject);
    }

    @ReactMethod
    public void setUserId(String str) {
        GrowingIOUtil.setUserId(str);
    }

    @Override
    @Nonnull
    public String getName() {
        return this.NAME;
    }
}
