package com.valdaren.api.entity

/**
 * 获取分类信息返回的对象
 */

data class ClassifyInfo(
    var recommendFlag: Int? = null,
    var createUserId: Long? = null,
    var webFlag: Int? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var shaveFlag: Int? = null,
    var kid: Long? = null,
    var classifyType: String? = null,
    var sort: Int? = null,
    var delFlag: Int? = null,
    var hotFlag: Int? = null,
    var imgUrl: String? = null,
    var parentKid: Long? = null,
    var classifyCode: String? = null,
    var classifyName: String? = null,
    var createDate: String? = null
)
