/*
 * Gson factory that hands out the null-tolerant adapters by comparing a requested type's raw class
 * against a fixed set of classes. Each call builds a new adapter instance, and the MyObject
 * adapter receives the Gson instance.
 */
package com.valdaren.network.http.transform

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class NullTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null tells Gson to try its other factories. For the Kotlin numeric and Boolean
        // literals, ::class.java is the primitive Java class, so boxed fields such as Integer fall
        // through.
        return when {
            rawType == String::class.java -> StringTypeAdapter() as TypeAdapter<T>
            rawType==Long::class.java->LongTypeAdapter() as TypeAdapter<T>
            rawType==Int::class.java->IntTypeAdapter() as TypeAdapter<T>
            rawType==Short::class.java->ShortTypeAdapter() as TypeAdapter<T>
            rawType==Double::class.java->DoubleTypeAdapter() as TypeAdapter<T>
            rawType==Float::class.java->FloatTypeAdapter() as TypeAdapter<T>
            rawType==Boolean::class.java->BooleanTypeAdapter() as TypeAdapter<T>
            rawType==MyObject::class.java->MyObjectTypeAdapter(gson) as TypeAdapter<T>
            else -> null
        }
    }
}
