/*
 * Gson adapter for Long that reads JSON null as 0 and writes a null value as JSON null, matching
 * the other null-tolerant adapters picked by NullTypeAdapterFactory.
 */
package com.valdaren.network.http.transform

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongTypeAdapter : TypeAdapter<kotlin.Long>() {
    override fun write(writer: JsonWriter?, value: kotlin.Long?) {
        if (null == value) {
            writer?.nullValue()
            return
        }
        writer?.value(value!!)
    }

    override fun read(reader: JsonReader?): kotlin.Long {
        if (reader?.peek() === JsonToken.NULL) {
            reader!!.nextNull()
            // The literal 0 is typed as Long by the return type. nextNull has already consumed the
            // null token.
            return 0
        }

        val result = reader?.nextLong()
        return result ?: 0L
    }
}
