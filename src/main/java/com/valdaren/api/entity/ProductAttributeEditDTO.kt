package com.valdaren.api.entity

/**
 * 修改商品属性
 *
 */
data class ProductAttributeEditDTO(
        /**
         * 属性类型
         */
        var attributeType: Int? = null,
        /**
         * 属性值
         */
        var attributeValues: List<ProductAttributeDetailDTO>? = null

)
