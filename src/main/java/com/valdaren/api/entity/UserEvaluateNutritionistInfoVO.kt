/*
 * Holds one user's evaluation of a nutritionist as mutable fields, including the reviewer's
 * nickname and image, a score, text content and dates kept as strings.
 */
package com.valdaren.api.entity

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class UserEvaluateNutritionistInfoVO(
    var createUserId: Long? = null,
    var userImg: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var delFlag: Int? = null,
    var roleType: Int? = null,
    var userId: Long? = null,
    var content: String? = null,
    var recordId: Long? = null,
    var score: Int? = null,
    var topStatus: Int? = null,
    var userNickName: String? = null,
    var nutritionistUserId: Long? = null,
    var createDate: String? = null
)
