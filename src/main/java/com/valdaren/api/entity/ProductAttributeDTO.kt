package com.valdaren.api.entity

/**
 *  属性
 */
data class ProductAttributeDTO (

        /**
         * 属性值
         */
    var attributeValue:String ?= null,

        /**
         * 0 类型 可订制 1类型不可订制
         */
        var attributeType :Int?= null
        )
