package com.valdaren.api.entity

/**
 * 用户塑核作业条件表
 */
data class UserConditioningInfo(
    /**
     * 创建人
     */
    var createUserId: Long? = null,
    /**
     * 修改时间
     */
    var lastUpdateDate: String? = null,
    /**
     * 修改人
     */
    var lastUpdateUserId: Long? = null,
    /**
     * 塑核作业条件名称
     */
    var conditioningName: String? = null,
    /**
     * 主键id
     */
    var kid: Long? = null,
    /**
     * 塑核作业条件图标
     */
    var icon: String? = null,
    /**
     * 塑核作业条件上架状态
     */
    var shelveFlag: Int? = null,
    /**
     * 展示顺序
     */
    var sort: Int? = null,
    /**
     * 是否删除
     */
    var delFlag: Int? = null,
    /**
     * 条件说明
     */
    var descriptions: String? = null,
    /**
     * 创建时间
     */
    var createDate: String? = null
)
