/*
 * Data holder for a label record; every field is nullable and defaults to null, and dates stay as
 * Strings.
 */
package com.valdaren.api.entity

data class ProductLabel(
        var createUserId: Long? =null,
        var lastUpdateDate: String? =null,
        var lastUpdateUserId: Long? =null,
        var kid: Long? =null,
        var delFlag: Int? =null,
        var labelName: String? =null,
        var createDate: String? =null
)
