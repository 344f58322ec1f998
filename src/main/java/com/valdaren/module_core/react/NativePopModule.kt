/*
 * Exposes a React Native method that closes a native page by name: popCurrent looks the name up in
 * nativePagesMap, passes the matching page code, the Finish code and the caller's params to
 * EB.send, then resolves the promise.
 */
package com.valdaren.module_core.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.valdaren.module_core.common.EB

class NativePopModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NPChatViewController = 0x1001
        const val Finish = 0x2001
    }

    /**
     * Only names listed here can be popped; any other componentName makes popCurrent reject with
     * E_UNKNOWN_COMPONENT.
     */
    private var nativePagesMap = hashMapOf(
        "NPChatViewController" to NPChatViewController
    )

    @ReactMethod
    fun popCurrent(componentName: String, params: ReadableMap, promise: Promise) {
        if (nativePagesMap.containsKey(componentName)) {
            // The !! cannot fail here, because containsKey was checked first and the map holds no
            // null values.
            val event = nativePagesMap[componentName]!!
            EB.send(event, Finish, params)
            promise.resolve(null)
        } else {
            promise.reject("E_UNKNOWN_COMPONENT", "Unknown component: $componentName")
        }
    }

    override fun getName(): String {
        // Script code finds this module under this name.
        return "NativePopModule";
    }
}
