/*
 * Holds one classification record as a mutable data class in which every property has a default,
 * so it can be built with no arguments.
 */
package com.valdaren.module_course.model

/**
 * Generated equality covers every property, including isSelect and position, so two TypeInfo()
 * instances compare unequal because each default id is a separate Any().
 */
data class TypeInfo(
    var classifyCode: String? = "",
    var classifyName: String = "",
    var classifyType: String? = "",
    var createDate: String? = "",
    var createUserId: Long? = 0,
    var delFlag: Int? = 0,
    var hotFlag: Int? = 0,
    var id: Any? = Any(),
    var imgUrl: String? = "",
    var kid: Long = 0,
    var lastUpdateDate: String? = "",
    var lastUpdateUserId: Long? = 0,
    var parentKid: Long? = 0,
    var recommendFlag: Int? = 0,
    var shaveFlag: Int? = 0,
    var sort: Int? = 0,
    var imgResoure: Int = 0,
    var isSelect: Boolean = false,
    var position: Int = 0
)
