package com.valdaren.api.entity

/**
 * @ClassName: SpecialZoneSelectEsInfo
 * @description: es对应字段
 */
data class SpecialZoneSelectEsInfo(
    /**
     * 排序号
     */
    var sortNo: Int? = null,
    /**
     * kid
     */
    var kid: Long? = null,
    /**
     * 专题封面图
     */
    var coverPhoto: String? = null,
    /**
     * 是否置顶：0，未置顶，1(置顶）
     */
    var topFlag: Int? = null,
    /**
     * 专题code
     */
    var zoneId: Long? = null,
    /**
     * 专题标题
     */
    var title: String? = null
)
