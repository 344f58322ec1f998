/*
 * Holds one subject record as nullable, defaulted properties: name, type, sort order, picture, H5
 * link, flags, and creator and updater audit fields.
 */
package com.valdaren.api.entity

data class ProductSubject(
    var h5Url: String? = null,
    var subjectSort: Int? = null,
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    var shelveFlag: Int? = null,
    var pic: String? = null,
    var delFlag: Int? = null,
    var subjectType: Int? = null,
    var createDate: String? = null,
    var subjectName: String? = null
)

//专题管理对象
