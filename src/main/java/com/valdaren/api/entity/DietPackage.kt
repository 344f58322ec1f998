/*
 * Holds one diet package record; every property is mutable, nullable and defaults to null, so an
 * empty instance needs no arguments.
 */
package com.valdaren.api.entity

data class DietPackage(
        var createUserId: Long? = null,

        var titleName: String? = null,

        var lastUpdateDate: String? = null,

        var lastUpdateUserId: Long? = null,

        var kid: Long? = null,

        var description: String? = null,

        var mainPic: String? = null,

        var delFlag: Int? = null,

        var content: String? = null,

        var createDate: String? = null
)
