/*
 * Holds one help entry's title, body, link, type and audit fields, each nullable and null by
 * default.
 */
package com.valdaren.api.entity

/**
 * Equality, hashing and copy cover all thirteen fields, dates included.
 */
data class HelpDetailsVO(
         var contentStatusName: String? = null,
         var createUserId: Long? = null,
         var helpTitle: String? = null,
         var disabledFlag: Int? = null,
         var lastUpdateDate: String? = null,
         var lastUpdateUserId: Long? = null,
         var kid: Long? = null,
         var typeName: String? = null,
         var delFlag: Int? = null,
         var helpContent: String? = null,
         var contentUrl: String? = null,
         var typeId: Long? = null,
         var createDate: String? = null) {
}
