package com.valdaren.api.entity

import java.io.Serializable

/**
 * @ClassName: SpecialZoneSelectItemVO
 * @description: list对应字段
 */
data class SpecialZoneSelectItemVO(
    /**
     * 排序：回显用
     */
    var kid: Long? = null,
    /**
     * 专题图片
     */
    var coverPhoto: String? = null,
    /**
     * 专区code
     */
    var zoneId: Long? = null,
    /**
     * 专区名称
     */
    var title: String? = null
): Serializable
