/*
 * RxJava mapping step that turns an OkHttp response body into a BaseModel holding a list of the
 * given element class through Transform.fromJsonArray. It boxes a primitive element class first.
 */
package com.valdaren.network.http.transform

import com.valdaren.network.http.model.BaseModel
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import java.io.IOException

/**
 * 功能描述 列表转换
 */
class TransFormFunction2<T>(private var clazz: Class<T>) : Function<ResponseBody, BaseModel<List<T>>> {

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun apply(responseBody: ResponseBody): BaseModel<List<T>> {
        // The body is read before the class lookup, so if Class.forName throws
        // ClassNotFoundException, the body has already been consumed and closed.
        val json = responseBody.string()

        // This uses the same primitive-to-wrapper table as TransFormFunction1, e.g. the double
        // class becomes java.lang.Double and Void.TYPE becomes java.lang.Void. Boxed or other
        // classes keep clazzName null.
        var clazzName: String? = null
        if (clazz == Boolean::class.javaPrimitiveType) {
            clazzName = "java.lang.Boolean"
        } else if (clazz == Char::class.javaPrimitiveType) {
            clazzName = "java.lang.Character"
        } else if (clazz == Byte::class.javaPrimitiveType) {
            clazzName = "java.lang.Byte"
        } else if (clazz == Short::class.javaPrimitiveType) {
            clazzName = "java.lang.Short"
        } else if (clazz == Int::class.javaPrimitiveType) {
            clazzName = "java.lang.Integer"
        } else if (clazz == Float::class.javaPrimitiveType) {
            clazzName = "java.lang.Float"
        } else if (clazz == Long::class.javaPrimitiveType) {
            clazzName = "java.lang.Long"
        } else if (clazz == Double::class.javaPrimitiveType) {
            clazzName = "java.lang.Double"
        } else if (clazz == Void.TYPE) {
            clazzName = "java.lang.Void"
        }

        if (null != clazzName) {
            // The cast is unchecked, and the new value replaces the field for every later apply on
            // this instance.
            clazz = Class.forName(clazzName) as Class<T>
        }


        return Transform.fromJsonArray(json, clazz)
    }
}
