/*
 * Holds one notice record as a mutable data class, with every field nullable and defaulting to
 * null, and all dates kept as unparsed strings.
 */
package com.valdaren.api.entity

/**
 * Defaults on every parameter allow a no-argument constructor, and the generated equals, hashCode
 * and copy cover all twenty-one properties.
 */
data class NoticeCenter(
    var sponsor: String? = null,
    var createUserId: Long? = null,
    var address: String? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var remark: String? = null,
    var sort: Int? = null,
    var delFlag: Int? = null,
    var type: Int? = null,
    var playMode: Int? = null,
    var duration: Int? = null,
    var imgUrl: String? = null,
    var spacing: Int? = null,
    var videoUrl: String? = null,
    var name: String? = null,
    var shelveFlag: Int? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var createDate: String? = null,
    var resourceType: Int? = null

)
