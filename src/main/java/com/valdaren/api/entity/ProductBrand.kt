/*
 * Holds one product brand record as a mutable value object; dates stay plain strings and flags
 * stay integers, with no parsing or checks.
 */
package com.valdaren.api.entity

/**
 * All eleven properties default to null, so ProductBrand() with no arguments is valid, and equals
 * and copy cover every property.
 */
data class ProductBrand(

    var subjectPic: String? = null,
    var brandLog: String? = null,
    /**
     *  品牌名称
     */
    var brandName: String? = null,
    /**
     *  创建人ID
     */
    var createUserId: Long? = null,
    /**
     *  描述
     */
    var describeText: String? = null,
    /**
     *  更新时间
     */
    var lastUpdateDate: String? = null,
    /**
     *  最后更新人
     */
    var lastUpdateUserId: Long? = null,
    /**
     *  主键
     */
    var kid: Long? = null,
    /**
     *  排序号
     */
    var sortNum: Int? = null,
    /**
     *  是否删除
     */
    var delFlag: Int? = null,
    /**
     *  创建时间
     */
    var createDate: String? = null
)
