/*
 * One search result item; only sortNo is non-nullable.
 */
package com.valdaren.discover.model

data class SelectEntity(
        var coverPhoto: String?,
        var kid: Long?,
        var title: String?,
        var zoneId: Long?,
        var sortNo: Int
)
