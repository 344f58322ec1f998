/*
 * Holds one record of mutable fields; each is nullable and defaults to null, so an instance can be
 * built with no arguments.
 */
package com.valdaren.api.entity

data class NounClass(
        var createUserId: Long? = null,
        var classOrder: Int? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var className: String? = null,
        var classStatus: Int? = null,
        var delFlag: Int? = null,
        var createDate: String? = null

)
