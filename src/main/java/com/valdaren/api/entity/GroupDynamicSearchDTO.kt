package com.valdaren.api.entity

/**
 * @Description  圈子动态搜索参数
 */
data class GroupDynamicSearchDTO(
        var pageNo: Int?=null,
        var pageSize: Int?=null,
        var keyword: String? = null
)
