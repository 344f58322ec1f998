/*
 * Reads a JSON object string with Gson and returns three strings: productName, then kid and
 * serviceStatus rounded to whole numbers.
 */
package com.bravavel.module_imui.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.math.roundToLong

/**
 * 解析json字符串
 */
fun String.parseExtData(): Array<String> {
    val gson = Gson()
    val map =
        gson.fromJson<Map<String, Any>>(this, object : TypeToken<Map<String, Any>>() {}.type)

    val strArray = arrayOf("", "", "")
    if (map != null) {
        if (map.containsKey("productName")) {
            val str = map["productName"]
            strArray[0] = str.toString()
        }
        if (map.containsKey("kid")) {
            // Gson gives Double for JSON numbers here, so 12.0 becomes "12"; a non-numeric value
            // yields "null", while a missing key leaves "".
            val str = map["kid"] as? Double
            strArray[1] = (str?.roundToLong()).toString()
        }
        if (map.containsKey("serviceStatus")) {
            val str = map["serviceStatus"] as? Double
            strArray[2] = (str?.roundToLong()).toString()
        }
    }
    return strArray
}
