package ydk.core.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Turns a map (such as a JS object's toHashMap) into a typed object through Gson.
 */
public class MapUtils {
    private static final Gson gson = new Gson();

    public static <T> T toObject(Map<String, Object> map, Class<T> clazz) {
        return gson.fromJson(gson.toJsonTree(map), clazz);
    }
}
