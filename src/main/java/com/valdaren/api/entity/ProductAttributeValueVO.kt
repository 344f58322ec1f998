/*
 * Nullable attribute view holding an id and a type with its name, rule and two value fields;
 * Serializable allows standard Java serialization.
 */
package com.valdaren.api.entity

import java.io.Serializable

data class ProductAttributeValueVO(
        var attributeId: Long? = null,
        var attributeValue: String? = null,
        var attributeType: Int? = null,
        var attributeRule: String? = null,
        var attributeTypeName: String? = null,
        var attributeName: String? = null,
        var value: String? = null
) : Serializable
