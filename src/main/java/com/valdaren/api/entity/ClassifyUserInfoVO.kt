package com.valdaren.api.entity

/**
 *  获取分类时标签的构造函数
 *  userId 用户Id
 *  classifyIds 获取分类Id
 */

data class ClassifyUserInfoVO(
    var classifyIds: MutableList<Long>? = null,
    var userId: Long? = null
)
