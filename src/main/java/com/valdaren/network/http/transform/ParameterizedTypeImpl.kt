/*
 * Hand-built ParameterizedType pairing a raw class with type arguments, such as List with String,
 * to describe generic types at runtime. It has no owner type.
 */
package com.valdaren.network.http.transform

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl constructor(var raw: Class<*>, var args: Array<Type>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<out Type> {
        return args
    }

    override fun getRawType(): Type {
        return raw
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
