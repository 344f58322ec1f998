/*
 * RxJava mapping step that reads an OkHttp response body as text and parses it through
 * Transform.fromJsonObject into a BaseModel holding a single object of the given class. Before
 * parsing, it swaps a primitive class for its boxed wrapper.
 */
package com.valdaren.network.http.transform

import com.valdaren.network.http.model.BaseModel
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import java.io.IOException

/**
 * 功能描述：普通对象转换
 */
class TransFormFunction1<T>(private var clazz: Class<T>) : Function<ResponseBody, BaseModel<T>> {

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun apply(responseBody: ResponseBody): BaseModel<T> {

        // clazzName stays null for any non-primitive class, so ordinary classes pass through
        // unchanged. For example, Int::class.javaPrimitiveType, the int class, becomes
        // java.lang.Integer.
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
            // This overwrites the field, so later calls on this instance already see the wrapper
            // and skip the lookup.
            clazz = Class.forName(clazzName) as Class<T>
        }

        // string() reads the whole body into memory and closes it, so the body can be consumed
        // only once.
        return Transform.fromJsonObject(responseBody.string(), clazz)
    }
}
