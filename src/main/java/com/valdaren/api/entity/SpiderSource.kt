/*
 * Holds one spider source entry as a mutable data class; every property is nullable and defaults
 * to null, so an empty instance can be built and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode and copy use all ten constructor properties, including the
 * audit fields.
 */
data class SpiderSource(

    /**
     * 创建人
     */
    var createUserId: Long? = null,

    /**
     * 最后修改时间
     */
    var lastUpdateDate: String? = null,

    /**
     * 最后修改人
     */
    var lastUpdateUserId: Long? = null,

    /**
     * 主键
     */
    var kid: Long? = null,

    /**
     * 是否生效
     */
    var shelveFlag: Int? = null,

    /**
     * 租户id
     */
    var tenantId: String? = null,

    /**
     * 源名称
     */
    var sourceName: String? = null,

    /**
     * 是否删除
     */
    var delFlag: Int? = null,

    /**
     * 爬虫项目名字
     */
    var projectName: String? = null,

    /**
     * 创建日期
     */
    var createDate: String? = null
)
