/*
 * Carries three integer properties, each defaulting to zero when not supplied.
 */
package com.valdaren.discover.model

data class CustomMapper (
    var additionalProp1: Int = 0,
    var additionalProp2: Int = 0,
    var additionalProp3: Int = 0
)
