package com.valdaren.api.entity

/**
 * 每日血糖
 */
data class DailyBloodSugar(
    /**
     * 餐后血糖
     */
    var afterMeal:  Double? = null,
    /**
     * 创建用户kid
     */
    var createUserId:  Long? = null,
    /**
     * 标记日期
     */
    var markDate:  String? = null,
    /**
     * 餐前血糖
     */
    var beforeMeal:  Double? = null,
    /**
     * 最后更新日期
     */
    var lastUpdateDate:  String? = null,
    /**
     * 最后更新用户kid
     */
    var lastUpdateUserId:  Long? = null,
    /**
     * 模块kid
     */
    var kid:  Long? = null,
    /**
     * 会员模块kid
     */
    var memberKid:  Long? = null,
    /**
     * 创建日期
     */
    var createDate:  String? = null)
