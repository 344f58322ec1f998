/*
 * One attribute value, linked by a Long id and Int type, all nullable.
 */
package com.valdaren.api.entity

data class ProductAttributeValueDTO(
        var attributeName: String? = null,
        var productAttributeType: Int? = null,
        var productAttributeId: Long? = null,
        var value: String? = null
)
