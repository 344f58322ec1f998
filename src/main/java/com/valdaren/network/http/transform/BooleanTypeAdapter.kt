/*
 * Gson adapter for Boolean that reads JSON null as false and writes a null value as JSON null.
 */
package com.valdaren.network.http.transform

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<kotlin.Boolean>() {
    override fun write(writer: JsonWriter?, value: kotlin.Boolean?) {
        if (null == value) {
            writer?.nullValue()
            return
        }
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): kotlin.Boolean {
        if (reader?.peek() === JsonToken.NULL) {
            // nextNull consumes the null token so the stream moves on to the next value. A null
            // reader skips both branches and also yields false.
            reader!!.nextNull()
            return false
        }
        val result = reader?.nextBoolean()
        return result ?: false
    }
}
