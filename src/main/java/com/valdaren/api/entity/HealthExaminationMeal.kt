package com.valdaren.api.entity

/**
 * 体检套餐
 */
data class HealthExaminationMeal(

    /**
     * 创建人id
     */
    var createUserId: Long? = null,

    /**
     * 性别
     */
    var gender: Int? = null,

    /**
     * 最后更新时间
     */
    var lastUpdateDate: String? = null,

    /**
     * 最后更新人id
     */
    var lastUpdateUserId: Long? = null,

    /**
     * 主键
     */
    var kid: Long? = null,

    /**
     * 套餐类型
     */
    var mealType: Int? = null,

    /**
     * 描述
     */
    var description: String? = null,

    /**
     * 标签
     */
    var tags: String? = null,

    /**
     * 体检医院主键
     */
    var hospitalId: Int? = null,

    /**
     * 婚姻状况
     */
    var marriageId: Int? = null,

    /**
     * 价格
     */
    var price: Int? = null,

    /**
     * 上下架状态
     */
    var shelveFlag: Int? = null,

    /**
     * 套餐名称
     */
    var mealName: String? = null,

    /**
     * 创建时间
     */
    var createDate: String? = null


)
