/*
 * Plain holder for one user profile, including a nullable list of Role values; every property is
 * nullable and mutable.
 */
package com.valdaren.module_chat.model.none_chat

/**
 * Null defaults allow no-argument construction; equality compares all twelve properties.
 */
data class User(
    var constellation: String? = null,
    var livingPlace: String? = null,
    var roles: List<Role>? = null,
    var userBgImg: String? = null,
    var userBirthday: String? = null,
    var userGenders: Int? = null,
    var userId: Long? = null,
    var userImg: String? = null,
    var userName: String? = null,
    var userNickName: String? = null,
    var userSignature: String? = null,
    var vestFlag: Int? = null
)
