package com.valdaren.api.entity

/**
 * @description 抗疫产品
 */
data class ResistEpidemicProduct(
    /** 创建人id  */
    var createUserId: Long? = null,

    var buyFlag: Boolean? = null,
    /** 最新更新日期  */
    var lastUpdateDate: String? = null,
    /** 最新更新用户id  */
    var lastUpdateUserId: Long? = null,
    /** 主键  */
    var kid: Long? = null,
    /** 详细介绍  */
    var detailHtml: String? = null,
    /** 删除标记  */
    var delFlag: Int? = null,
    /** 资源表id  */
    var resourceKid: Long? = null,
    /** 产品名称  */
    var productName: String? = null,
    /** 一句话简介  */
    var productDesc: String? = null,
    /** 是否允许购买  */
    var allowFlag: Boolean? = null,
    /** 上架状态  */
    var shelveFlag: Int? = null,
    /** 主图  */
    var mainPic: String? = null,
    /** 库存总数  */
    var totalStock: Int? = null,
    var sortNum: Int? = null,
    /** 剩余库存  */
    var stock: Int? = null,
    /** 创建日期  */
    var createDate: String? = null,
    /** 资源类型  */
    var resourceType: Int? = null
)
