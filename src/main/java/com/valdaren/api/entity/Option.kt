/*
 * A mutable name and value pair, both null unless given.
 */
package com.valdaren.api.entity

data class Option(
        var name: String? = null,
        var value: String? =null
)
