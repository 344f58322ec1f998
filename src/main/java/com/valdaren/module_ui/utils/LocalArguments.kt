/*
 * Builds JavaOnlyMaps from Bundles and plain maps by passing every entry to putValue, which
 * recurses through fromBundle, makeNativeMap and toArray for nested bundles, maps and collections.
 * toBundle hands the reverse direction to Arguments.
 */
package com.valdaren.module_ui.utils

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap

/**
 * Bundle/map conversions like [Arguments], but building Java-only maps so that no native
 * React Native library is needed on this side.
 */
object LocalArguments {

    @JvmStatic
    fun fromBundle(bundle: Bundle?): JavaOnlyMap {
        val map = JavaOnlyMap()
        // A null bundle gives an empty map, not null.
        bundle ?: return map
        for (key in bundle.keySet()) putValue(map, key, bundle.get(key))
        return map
    }

    @JvmStatic
    fun toBundle(map: ReadableMap?): Bundle? = Arguments.toBundle(map)

    @JvmStatic
    fun makeNativeMap(map: Map<String, Any?>?): JavaOnlyMap {
        val result = JavaOnlyMap()
        map?.forEach { (k, v) -> putValue(result, k, v) }
        return result
    }

    private fun putValue(map: JavaOnlyMap, key: String, value: Any?) {
        // Int is checked before Number, so 3 stays an int while 3L and 2.5f become the doubles 3.0
        // and 2.5; Boolean is not a Number. Map keys become strings, e.g. 1 becomes "1", and any
        // other type is stored as its toString.
        when (value) {
            null -> map.putNull(key)
            is Boolean -> map.putBoolean(key, value)
            is Int -> map.putInt(key, value)
            is Number -> map.putDouble(key, value.toDouble())
            is String -> map.putString(key, value)
            is Bundle -> map.putMap(key, fromBundle(value))
            is Map<*, *> -> map.putMap(key, makeNativeMap(value.entries.associate { it.key.toString() to it.value }))
            is Iterable<*> -> map.putArray(key, toArray(value.toList()))
            is Array<*> -> map.putArray(key, toArray(value.toList()))
            is IntArray -> map.putArray(key, toArray(value.toList()))
            is LongArray -> map.putArray(key, toArray(value.toList()))
            is DoubleArray -> map.putArray(key, toArray(value.toList()))
            else -> map.putString(key, value.toString())
        }
    }

    private fun toArray(list: List<*>): JavaOnlyArray {
        val array = JavaOnlyArray()
        for (v in list) {
            // Unlike putValue, only Lists recurse here; a Set or an array inside a list is stored
            // as its toString.
            when (v) {
                null -> array.pushNull()
                is Boolean -> array.pushBoolean(v)
                is Int -> array.pushInt(v)
                is Number -> array.pushDouble(v.toDouble())
                is String -> array.pushString(v)
                is Bundle -> array.pushMap(fromBundle(v))
                is Map<*, *> -> array.pushMap(makeNativeMap(v.entries.associate { it.key.toString() to it.value }))
                is List<*> -> array.pushArray(toArray(v))
                else -> array.pushString(v.toString())
            }
        }
        return array
    }
}
