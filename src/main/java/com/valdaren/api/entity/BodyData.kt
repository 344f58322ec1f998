/*
 * Holds a body reading, its target and an integer type, all null by default.
 */
package com.valdaren.api.entity

data class BodyData(
    var record: Double? = null,
    var targetRecord: Double? = null,
    var type: Int? = null
)
