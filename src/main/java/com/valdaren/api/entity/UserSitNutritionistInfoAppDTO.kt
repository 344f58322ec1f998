package com.valdaren.api.entity

/**
 * 修改营养师信息入参
 *
 * @param kid               营养师id
 * @param synopsis          营养师简介
 * @param goodAt            擅长领域集合
 */
data class UserSitNutritionistInfoAppDTO(
        var goodAt: String? = null,
        var kid: Long? = null,
        var synopsis: String? = null
)
