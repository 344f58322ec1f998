/*
 * Holds one food entry of a diet plan: the food and its category, its portion as weight and
 * copies, its nutrient figures, its meal and sort position, the parent plan key, and the users and
 * dates of creation and last change, with the dates kept as unparsed strings.
 */
package com.valdaren.api.entity

/**
 * Every property is nullable and defaults to null, so an empty instance is valid, and the
 * generated equals, hashCode and copy cover all twenty-one properties.
 */
data class EvaluateDietPlanDetail(

        var foodWeight: Double? = null,
        /** 创建用户ID  */
        var createUserId: Long? = null,
        /** 最后修改日期 */
        var lastUpdateDate: String? = null,
        /** 最后修改用户ID  */
        var lastUpdateUserId: Long? = null,
        /** 食物类型ID  */
        var foodClassify: Long? = null,
        /** 食物ID  */
        var foodId: Long? = null,
        /** 主键KID  */
        var kid: Long? = null,
        /** 交换类型 */
        var exchangeType: Int? = null,
        /** 展示字段  */
        var showFields: String? = null,
        /** 排序  */
        var sort: Int? = null,
        /** 饮食方案 */
        var dietPlanKid: Long? = null,
        /** 碳水化合物 */
        var carbohydrate: Double? = null,
        /** 餐次 */
        var mealTimes: Int? = null,
        /** 食物名称  */
        var foodName: String? = null,
        /** 血糖负荷 */
        var glycemicLoad: Double? = null,
        /** 食物份数  */
        var foodCopies: Double? = null,
        /** 蛋白质 */
        var protein: Double? = null,
        /** 脂肪 */
        var fat: Double? = null,
        /** 食物分类名称  */
        var foodClassifyName: String? = null,
        /** 创建日期 */
        var createDate: String? = null,
        /** 热量 */
        var energy: Double? = null)
