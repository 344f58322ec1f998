/*
 * Wraps one page of CommonFlowEntity items with their paging counters, all nullable.
 */
package com.valdaren.module_ui.model

data class CommonFlowModel(
    var count: Int? = null,
    var entities: List<CommonFlowEntity>? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
)
