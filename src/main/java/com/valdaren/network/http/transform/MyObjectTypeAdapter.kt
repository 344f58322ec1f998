/*
 * Reads any JSON value into plain maps, lists and scalars by recursing on the next token, and
 * writes one back by letting Gson serialise whatever it holds.
 */
package com.valdaren.network.http.transform

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MyObjectTypeAdapter(private val gson: Gson) : TypeAdapter<MyObject>() {

    override fun write(writer: JsonWriter, value: MyObject?) {
        gson.toJson(value?.value, Any::class.java, writer)
    }

    override fun read(reader: JsonReader): MyObject = MyObject(readValue(reader))

    private fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            // A repeated key overwrites the earlier value while keeping its first position in the
            // LinkedHashMap.
            while (reader.hasNext()) map[reader.nextName()] = readValue(reader)
            reader.endObject()
            map
        }
        JsonToken.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list.add(readValue(reader))
            reader.endArray()
            list
        }
        JsonToken.NUMBER -> {
            // Reading the number as text keeps its digits: "42" becomes Long 42, while "4.5",
            // "1e3" or a value beyond Long range becomes Double.
            val text = reader.nextString()
            text.toLongOrNull() ?: text.toDouble()
        }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> { reader.nextNull(); null }
        else -> reader.nextString()
    }
}
