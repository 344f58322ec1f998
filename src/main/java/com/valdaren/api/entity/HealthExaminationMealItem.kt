package com.valdaren.api.entity

/**
 * 套餐项目
 */
data class HealthExaminationMealItem(

    /**
     * 项目名称
     */
    var itemName: String? = null,

    /**
     * 项目类型
     */
    var itemType: Int? = null,

    /**
     * 套餐主键
     */
    var mealId: Long? = null,

    /**
     * 最后更新时间
     */
    var lastUpdateDate: String? = null,

    /**
     * 主键
     */
    var kid: Long? = null,

    /**
     * 描述
     */
    var description: String? = null,

    /**
     * 适合人群
     */
    var fitPeople: String? = null,

    /**
     * 不适合人群
     */
    var unfitPeople: String? = null,

    /**
     * 项目详情
     */
    var detail: String? = null,

    /**
     * 创建时间
     */
    var createDate: String? = null


)
