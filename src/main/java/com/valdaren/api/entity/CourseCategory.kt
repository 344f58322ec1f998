/*
 * Holds one course category record with ordering, display images, description, name, deletion flag
 * and creator and updater audit fields. Every property is mutable, nullable and defaults to null,
 * so an empty instance can be built and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * The generated equals, hashCode and copy cover all eleven properties. Dates are kept as plain
 * strings, so no date format is checked here.
 */
data class CourseCategory(
    /**
     * 排序号
     */
    var sortNo: Int? = null,
    /**
     * 创建人id
     */
    var createUserId: Long? = null,
    /**
     * 背景地址
     */
    var backgroundImg: String? = null,
    /**
     * 分类介绍
     */
    var introduce: String? = null,
    /**
     * 更新时间
     */
    var lastUpdateDate: String? = null,
    /**
     * 更新人id
     */
    var lastUpdateUserId: Long? = null,
    /**
     * 分类编号
     */
    var kid: Long? = null,
    /**
     * 图标
     */
    var icon: String? = null,
    /**
     * 删除标识
     */
    var delFlag:Int? = null,
    /**
     * 分类名称
     */
    var categoryName: String? = null,
    /**
     * 创建时间
     */
    var createDate: String? = null
)
