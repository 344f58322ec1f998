/*
 * Carries a record of ids, flags, date strings and a picture string; every property is a mutable
 * var that defaults to null.
 */
package com.valdaren.api.entity

data class MainWaterfallConfig(
        var createUserId: Long? = null,
        var lastUpdateDate: String? = null,
        var lastUpdateUserId: Long? = null,
        var kid: Long? = null,
        var shelveFlag: Int? = null,
        var mainPic: String? = null,
        var delFlag: Int? = null,
        var gotoType: Int? = null,
        var createDate: String? = null,
        var objectType: Int? = null
)
