/*
 * Carries one product attribute option; every field is nullable and defaults to null, so an empty
 * instance is valid.
 */
package com.valdaren.api.entity

/**
 * As a data class, equality and hashing cover all five fields.
 */
data class ProductAttributeDetailDTO (

    /***
     * 属性值
     */
     var attributeValue :String?=null,

    /**
     * 是否有下级属性 0否 1是
     */
     var isSuper :Int?=null,

     var kid:Long?=null,


    /**
     * 属性标准（格式：12_13_14）
     */
     var attributeRule :String?=null,

    /**
     * 属性名称
     */
     var attributeName :String?=null

    )
