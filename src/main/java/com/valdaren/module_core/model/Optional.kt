/*
 * Wraps a possibly null value; get() throws NoSuchElementException when it is null, so check
 * isNull first.
 */
package com.valdaren.module_core.model

import java.util.NoSuchElementException

class Optional<T>(
    private val nullableData: T?
) {

    val isNull: Boolean get() = nullableData == null

    fun get(): T? {
        return nullableData ?: throw NoSuchElementException("No value present")
    }

}
