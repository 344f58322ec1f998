/*
 * Holds one optional x/y point used in the weight model's lists.
 */
package com.melmedor.react.module.chart

data class IncWeight(
    var x: Float? = null,
    var y: Float? = null
)
