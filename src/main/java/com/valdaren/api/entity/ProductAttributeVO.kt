/*
 * Mutable attribute name, value and rule with a kid, all nullable.
 */
package com.valdaren.api.entity

data class ProductAttributeVO(
        var attributeValue: String? = null,
        var kid: Long? = null,
        var attributeRule: String? = null,
        var attributeName: String? = null
)
