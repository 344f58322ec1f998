/*
 * Holds one record of text, id, flag and link fields as a mutable data class whose eighteen
 * properties all default to empty, zero or "-1".
 */
package com.valdaren.discover.model

/**
 * Every parameter has a default, so the JVM class gets a no-argument constructor, and equals,
 * hashCode and copy use all eighteen properties; linkType alone defaults to "-1" rather than an
 * empty string.
 */
data class AdvertInfo(
        var coverImgUrl: String = "",
        var createDate: String = "",
        var createUserId: Long = 0,
        var description: String = "",
        var hotFlag: Int = 0,
        var kid: Long = 0,
        var lastUpdateDate: String = "",
        var lastUpdateUserId: String = "",
        var layout: Int = 0,
        var linkType: String = "-1",
        var linkUrl: String = "",
        var moduleCode: String = "",
        var moduleName: String = "",
        var shaveFlag: Int = 0,
        var targetKid: Long = 0,
        var title: String = "",
        var resourceAddress: String = "",
        var resourceUrl: String = ""
)
