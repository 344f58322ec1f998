/*
 * Four nullable properties, each defaulting to null, so a no-argument instance is possible.
 */
package com.valdaren.api.entity

data class GuigeBean(
        var specAttrId: Long? = null,
        var values: List<String>? = null,
        var name: String? = null,
        var addValue: String? = null
)
