/*
 * Gson adapter that reads JSON null as 0.0 instead of failing, and writes a null Double as JSON
 * null.
 */
package com.valdaren.network.http.transform

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<kotlin.Double>() {


    override fun write(writer: JsonWriter?, value: kotlin.Double?) {
        if (null == value) {
            writer?.nullValue()
            return
        }
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): kotlin.Double {
        if (reader?.peek() === JsonToken.NULL) {
            // Consuming the null token keeps the reader aligned on the following value. A null
            // reader falls through and also gives 0.0.
            reader!!.nextNull()
            return 0.0
        }

        val result = reader?.nextDouble()
        return result ?: 0.0
    }
}
