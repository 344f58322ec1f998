package com.valdaren.api.entity

/**
 * 营养师信息返回
 *
 * @param kid             营养师id
 * @param userId          用户id
 * @param userPhone      用户手机号
 * @param goodAt         擅长领域集合
 * @param synopsis        营养师简介
 * @param title           营养师职称
 * @param userImg    营养师头像
 * @param userName  营养师昵称
 * @param tagName 营养师标签
 */
data class UserSitNutritionistInfoAppVO(
        var userImg: String? = null,
        var goodAt: String? = null,
        var kid: Long? = null,
        var userPhone: String? = null,
        var synopsis: String? = null,
        var tagName: MutableList<String>? = null,
        var title: String? = null,
        var userName: String? = null,
        var userId: Long? = null
)
