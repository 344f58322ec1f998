
/*
 * Reads fields from org.json objects with defaults. A missing key yields an empty string or zero,
 * but parse and a present key of an unconvertible type still throw JSONException.
 */
package com.caldezo.chat.common

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun parse(json:String) : JSONObject{
    return JSONObject(json)
}

fun JSONObject.getForString(key:String):String{
    return if (this.has(key)) this.getString(key) else ""
}

@Throws(JSONException::class)
fun JSONObject.getForLong(key:String):Long{
    // getLong also accepts numeric strings, so "42" gives 42.
    return if (this.has(key)) this.getLong(key) else 0L
}

@Throws(JSONException::class)
fun JSONObject.getForInt(key:String):Int{
    return if (this.has(key)) this.getInt(key) else 0
}

/**
 * The getters above with the object first, under the JSONHelper name that callers use.
 */
object JSONHelper {
    fun getForString(json: JSONObject, key: String): String = json.getForString(key)

    fun getForLong(json: JSONObject, key: String): Long = json.getForLong(key)

    fun getForInt(json: JSONObject, key: String): Int = json.getForInt(key)
}
