/*
 * Gson adapter that reads JSON null as an empty string and writes a null String as JSON null, so
 * strings read through it are never null.
 */
package com.valdaren.network.http.transform

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(writer: JsonWriter?, value: String?) {
        if (null == value) {
            writer?.nullValue()
            return
        }
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): String {
        if (reader?.peek() === JsonToken.NULL) {
            reader!!.nextNull()
            return ""
        }

        // nextString also accepts a number token and returns its text, e.g. 42 becomes "42". Other
        // non-string tokens throw.
        return reader?.nextString() ?: ""
    }
}
