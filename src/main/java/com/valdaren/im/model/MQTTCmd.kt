/*
 * Pairs a nullable integer command code with a nullable event of generic type T.
 */
package com.valdaren.im.model

data class MQTTCmd<T>(
        var cmd: Int? = null,
        var event: T? = null
)
