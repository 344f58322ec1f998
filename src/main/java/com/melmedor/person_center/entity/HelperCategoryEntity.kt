/*
 * Holds one help category with its question count, sort value and name, and implements
 * Serializable.
 */
package com.melmedor.person_center.entity

import java.io.Serializable

/**
 * No defaults are given, so all ten arguments must be passed, though each may be null.
 */
data class HelperCategoryEntity(
    var askNum: Int?,            // 问题数
    var createDate: String?,
    var createUserId: Long?,
    var delFlag: Int?,
    var disabledFlag: Int?,
    var kid: Long?,
    var lastUpdateDate: String?,
    var lastUpdateUserId: Long?,
    var sort: Int?,
    var typeName: String?        // 分类名
) : Serializable
