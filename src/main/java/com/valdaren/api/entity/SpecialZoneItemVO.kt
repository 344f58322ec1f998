package com.valdaren.api.entity

/**
 * @ClassName: SpecialZoneItemVO
 * @description: 专区管理Item
 */
data class SpecialZoneItemVO(
    /**
     * 排序号
     */
    var sortNo: Int? = null,

    /**
     * 商圈所属的商户id
     */
    var merchantId: Long? = null,
    var kid: Long? = null,
    /**
     * 专区封面图片
     */
    var zoneImg: String? = null,
    /**
     * 专区关联商圈id
     */
    var circleId: Long? = null,
    /**
     * 专区名称
     */
    var zoneName: String? = null
)
