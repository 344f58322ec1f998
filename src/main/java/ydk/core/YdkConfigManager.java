/*
 * Keeps the config object parsed by setup and builds config instances from it on demand. Each
 * class gets one cached instance until the next setup clears the cache. getConfig walks the class
 * and its superclasses and resolves each annotated non-static field's dotted path through find. It
 * collects the found values under the field names in a fresh JSON object, which Gson turns into
 * the instance.
 */
package ydk.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import ydk.annotations.YdkConfigValue;

/**
 * Holds the config JSON given to Ydk.setup and fills config classes from it: each field annotated
 * with YdkConfigValue gets the value at its dotted key path.
 */
public class YdkConfigManager {
    private static final Gson gson = new Gson();
    private static JsonObject config = new JsonObject();
    private static final Map<Class<?>, Object> configs = new HashMap<>();

    static synchronized void setup(String json) {
        // A root that is not a JSON object makes getAsJsonObject throw, so setup needs an object
        // at the top.
        config = JsonParser.parseString(json).getAsJsonObject();
        configs.clear();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getConfig(Class<T> clazz) {
        Object cached = configs.get(clazz);
        if (cached != null) {
            return (T) cached;
        }
        JsonObject values = new JsonObject();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                YdkConfigValue value = field.getAnnotation(YdkConfigValue.class);
                if (value == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                JsonElement element = find(value.name());
                // When a subclass and a superclass both declare a field of that name, the
                // subclass's value is kept because it is visited first.
                if (element != null && !values.has(field.getName())) {
                    values.add(field.getName(), element);
                }
            }
        }
        T result = gson.fromJson(values, clazz);
        configs.put(clazz, result);
        return result;
    }

    private static JsonElement find(String path) {
        JsonElement current = config;
        for (String key : path.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(key);
        }
        // A missing key, a non-object on the way, or a JSON null all give null, so that field is
        // left out of the built object.
        return current == null || current.isJsonNull() ? null : current;
    }
}
