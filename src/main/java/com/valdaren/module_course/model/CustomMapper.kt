/*
 * Three nullable integer properties, each defaulting to 0, with data-class equality.
 */
package com.valdaren.module_course.model

data class CustomMapper(
        var additionalProp1: Int? = 0, // 0
        var additionalProp2: Int? = 0, // 0
        var additionalProp3: Int? = 0 // 0
)
