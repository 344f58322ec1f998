/*
 * Pairs an Int x with a Double y, both defaulting null.
 */
package com.valdaren.api.entity

data class Point(
        var x: Int? = null,
        var y: Double? = null)
