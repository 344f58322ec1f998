/*
 * Bridges JavaScript analytics calls to GrowingIOUtil as GrowingIOLocal: track copies the event's
 * property map into a JSONObject before sending it, and setUserId passes the id through unchanged.
 */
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

    final String NAME = "GrowingIOLocal";

    public GrowingIOLocalModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void track(String event, ReadableMap map) {
        JSONObject properties = new JSONObject();
        HashMap<String, Object> values = map.toHashMap();
        // A JSONException from put ends the copy loop; the event is still tracked with the keys
        // copied up to that point.
        try {
            Set<String> keySet = values.keySet();
            for (String key : keySet) {
                properties.put(key, values.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GrowingIOUtil.track(event, properties);
    }

    @ReactMethod
    public void setUserId(String userId) {
        GrowingIOUtil.setUserId(userId);
    }

    @Override
    @Nonnull
    public String getName() {
        return this.NAME;
    }
}
