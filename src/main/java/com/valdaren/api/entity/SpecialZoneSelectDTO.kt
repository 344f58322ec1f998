package com.valdaren.api.entity

/**
 * @ClassName: SpecialZoneSelectDTO
 * @description: 专区管理动态blog
 */
data class SpecialZoneSelectDTO(
    /**
     * 分页查询
     */
    var pageNo: Int? = null,
    /**
     * 分页查询
     */
    var pageSize: Int? = null,
    /**
     * 查询专区条件对象
     */
    var zoneId: Long? = null,
    /**
     * 专题标题
     */
    var title: String? = null
)
