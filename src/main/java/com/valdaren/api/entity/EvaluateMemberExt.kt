/*
 * Mutable data class carrying a member's evaluation extras, such as height, weight, exercise
 * figures, water intake and a pregnancy flag, along with creator, updater and date fields.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an empty instance can be built and filled in later, and
 * equals compares all properties.
 */
data class EvaluateMemberExt(
    //创建人id
    var createUserId: Long? = null,
    var lastUpdateDate: String? = null,
    //更新人id
    var lastUpdateUserId: Long? = null,
    var kid: Long? = null,
    //体重
    var weight: Int? = null,
    var delFlag: Int? = null,
    var memberKid: Long? = null,
    /**
     * 身体运动次数
     */
    var sportCount: Int? = null,
    /**
     * 饮水量
     */
    var waterQuality: Long? = null,
    /**
     * 身体运动时长
     */
    var sportDuration: Int? = null,
    var createDate: String? = null,
    //身高
    var height: Int? = null,
    /**
     * 是否是备孕或者孕妇
     */
    var pregnant: Int? = null
)
