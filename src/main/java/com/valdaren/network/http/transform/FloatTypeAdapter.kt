package com.valdaren.network.http.transform

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FloatTypeAdapter : TypeAdapter<kotlin.Float>() {

    override fun write(writer: JsonWriter?, value: kotlin.Float?) {
        if (null == value) {
            writer?.nullValue()
            return
        }
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): kotlin.Float {
        // A JSON null is consumed and read as 0f, as DoubleTypeAdapter does; the value is returned
        // as a Float so that it can be set into a float field.
        if (reader?.peek() === JsonToken.NULL) {
            reader!!.nextNull()
            return 0f
        }

        val result = reader?.nextDouble()?.toFloat()
        return result ?: 0f
    }
}
