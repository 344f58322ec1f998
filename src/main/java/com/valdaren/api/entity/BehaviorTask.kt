/*
 * Holds one behavior task record as plain mutable data with no logic of its own, so callers set
 * and read fields directly.
 */
package com.valdaren.api.entity

/**
 * All 17 properties are nullable and default to null, so BehaviorTask() builds an empty instance;
 * as a data class, equals, hashCode, copy and toString cover every property, and the times stay
 * unparsed strings.
 */
data class BehaviorTask(

    /**
     * 创建用户ID
     */
    var createUserId: Long? = null,

    /**
     * 终止时间
     */
    var finishTime: String? = null,

    /**
     * 最后更新日期
     */
    var lastUpdateDate: String? = null,

    /**
     * 最后更新用户ID
     */
    var lastUpdateUserId: Long? = null,

    /**
     * kid
     */
    var kid: Long? = null,

    /**
     * 目标类型
     */
    var targetType: String? = null,

    /**
     * 完成次数
     */
    var completeCount: Long? = null,

    /**
     * 删除标识,0 未删除 1已删除
     */
    var delFlag: Int? = null,

    /**
     * 任务行为类型
     */
    var taskBehaviorType: String? = null,

    /**
     * 最后一次执行时间
     */
    var lastExecuteTime: String? = null,

    /**
     * 执行类型
     */
    var periodType: String? = null,

    /**
     * 操作ID
     */
    var targetKid: Long? = null,

    /**
     * 期望次数
     */
    var expectCount: Long? = null,

    /**
     * 任务名称
     */
    var taskName: String? = null,

    /**
     * 起始时间
     */
    var beginTime: String? = null,

    /**
     * 任务状态
     */
    var taskStatus: Int? = null,

    /**
     * 创建时间
     */
    var createDate: String? = null)
