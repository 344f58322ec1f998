/*
 * One result page; the defaults give an empty page when fields are omitted.
 */
package com.valdaren.discover.model

data class SelectEntityInfo(
        var pageNo: Int = 0,
        var pageSize: Int = 0,
        var count: Int = 0,
        var entities: List<SelectEntity> = emptyList()
)
