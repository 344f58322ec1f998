/*
 * Holds one help category with its name, sort value, askNum count and audit fields, all nullable.
 */
package com.valdaren.api.entity

/**
 * All ten fields default to null.
 */
data class HelpType(
        var askNum: Long? = null,
        var createUserId: Long? = null,
        var disabledFlag: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var typeName: String? = null,
        var sort: Int? = null,
        var delFlag: Int? = null,
        var createDate: String? = null) {
}
