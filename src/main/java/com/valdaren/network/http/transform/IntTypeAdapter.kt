/*
 * Gson adapter for Int that maps JSON null to 0 on read, so a missing number does not throw, and
 * writes a null value as JSON null.
 */
package com.valdaren.network.http.transform

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntTypeAdapter : TypeAdapter<kotlin.Int>() {

    override fun write(writer: JsonWriter?, value: kotlin.Int?) {
        if (null == value) {
            writer?.nullValue()
            return
        }
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): kotlin.Int {
        if (reader?.peek() === JsonToken.NULL) {
            reader!!.nextNull()
            return 0
        }

        // nextInt throws if the token is not a number that fits an int exactly, e.g. 3.5.
        val result = reader?.nextInt()
        return result ?: 0
    }
}
