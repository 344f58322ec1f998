package com.valdaren.api.entity

/**
 * Every field defaults to null, so a missing weight or kid is allowed.
 */
data class UserRecipesCompDTO(
    /**
     * unit : 单位
     * kid : 成分Kid
     * foodKid : 食材的知识库KId
     * name : 食材名称
     * weight : 重量
     */
    var unit: String? = null,
    var kid: Long? = null,
    var foodKid: Long? = null,
    var name: String? = null,
    var weight: Double? = null,
    var del: Boolean? = null
)
