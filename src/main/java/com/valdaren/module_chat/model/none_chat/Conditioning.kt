/*
 * Holds one record in eleven nullable, mutable properties that all default to null, so an instance
 * can start empty and be filled later.
 */
package com.valdaren.module_chat.model.none_chat

data class Conditioning(
    var conditioningName: String? = null,
    var createDate: String? = null,
    var createUserId: Long? = null,
    var delFlag: Int? = null,
    var descriptions: String? = null,
    var icon: String? = null,
    var kid: Long? = null,
    var lastUpdateDate: String? = null,
    var lastUpdateUserId: Long? = null,
    var shelveFlag: Int? = null,
    var sort: Int? = null
)
