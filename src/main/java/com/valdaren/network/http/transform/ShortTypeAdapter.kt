package com.valdaren.network.http.transform

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ShortTypeAdapter : TypeAdapter<kotlin.Short>() {

    override fun write(writer: JsonWriter?, value: kotlin.Short?) {
        if (null == value) {
            writer?.nullValue()
            return
        }
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): kotlin.Short {
        // A JSON null is consumed and read as 0, as IntTypeAdapter does; the value is returned as
        // a Short so that it can be set into a short field.
        if (reader?.peek() === JsonToken.NULL) {
            reader!!.nextNull()
            return 0
        }

        val result = reader?.nextInt()?.toShort()
        return result ?: 0
    }
}
