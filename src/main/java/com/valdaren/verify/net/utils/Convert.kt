/*
 * Wraps one shared Gson instance for turning objects into JSON text and JSON text back into a
 * given type.
 */
package com.valdaren.verify.net.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON through one Gson. */
object Convert {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
