package ydk.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Moves data between JS (ReadableMap / WritableMap) and plain objects, and settles promises from
 * observables.
 */
public class ReactUtils {
    private static final Gson gson = new Gson();

    /**
     * A JS object to a typed object through Gson; null stays null.
     */
    public static <T> T mapToObject(ReadableMap map, Class<T> clazz) {
        if (map == null) {
            return null;
        }
        return gson.fromJson(gson.toJsonTree(map.toHashMap()), clazz);
    }

    /**
     * Resolves the promise with each value converted for JS, or with null when the observable
     * completes empty, or rejects it with the error.
     */
    public static void subscribe(Observable<?> observable, final Promise promise) {
        final boolean[] emitted = {false};
        observable.subscribe(
                data -> {
                    emitted[0] = true;
                    promise.resolve(toReactData(data));
                },
                error -> promise.reject("500", error.getMessage(), error),
                () -> {
                    if (!emitted[0]) promise.resolve(null);
                });
    }

    /**
     * Strings, numbers and booleans stay as they are; maps, lists and other objects become
     * WritableMap / WritableArray (objects through Gson's field names).
     */
    public static Object toReactData(Object data) {
        if (data == null || data instanceof String || data instanceof Number || data instanceof Boolean) {
            return data;
        }
        return toReact(gson.toJsonTree(data));
    }

    private static Object toReact(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            WritableMap map = Arguments.createMap();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                put(map, entry.getKey(), toReact(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            WritableArray array = Arguments.createArray();
            for (JsonElement item : element.getAsJsonArray()) {
                push(array, toReact(item));
            }
            return array;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }

    private static void put(WritableMap map, String key, Object value) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            map.putDouble(key, (Double) value);
        } else if (value instanceof String) {
            map.putString(key, (String) value);
        } else if (value instanceof WritableMap) {
            map.putMap(key, (WritableMap) value);
        } else {
            map.putArray(key, (WritableArray) value);
        }
    }

    private static void push(WritableArray array, Object value) {
        if (value == null) {
            array.pushNull();
        } else if (value instanceof Boolean) {
            array.pushBoolean((Boolean) value);
        } else if (value instanceof Double) {
            array.pushDouble((Double) value);
        } else if (value instanceof String) {
            array.pushString((String) value);
        } else if (value instanceof WritableMap) {
            array.pushMap((WritableMap) value);
        } else {
            array.pushArray((WritableArray) value);
        }
    }
}
