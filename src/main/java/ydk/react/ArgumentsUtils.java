package ydk.react;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

/**
 * Typed forms of ReactUtils.toReactData for objects and lists.
 */
public class ArgumentsUtils {
    public static WritableMap toWritableMap(Object data) {
        return (WritableMap) ReactUtils.toReactData(data);
    }

    public static WritableArray toWritableArray(List<?> data) {
        return (WritableArray) ReactUtils.toReactData(data);
    }
}
