/*
 * Holds one record's fields in a mutable data class whose properties are all nullable and default
 * to null, so a caller can set any subset of them.
 */
package com.valdaren.module_group.model

/**
 * Because every parameter has a default, the JVM class also gets a no-argument constructor, and
 * the generated equals, hashCode and copy cover all nineteen properties.
 */
data class GroupDynamicBody(
    var circleId: Long? = null,
    var comments: Int? = null,
    var content: String? = null,
    var createDate: String? = null,
    var createUserId: Long? = null,
    var delFlag: Int? = null,
    var favorites: Int? = null,
    var images: String? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var likes: Int? = null,
    var selfFlag: Int? = null,
    var shieldFlag: Int? = null,
    var texts: String? = null,
    var topCircleFlag: Int? = null,
    var topIndexFlag: Int? = null,
    var topicId: Long? = null,
    var views: Int? = null
)
