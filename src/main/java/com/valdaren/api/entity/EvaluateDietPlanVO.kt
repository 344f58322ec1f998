/*
 * Holds one diet plan linked to an evaluation report: the recommended energy and protein with
 * their min and max ranges, totals for energy, fat, carbohydrate, protein and glycemic load, the
 * diagnosis, diet type, advice, meal list and audit fields. Every property is a nullable var
 * defaulting to null, so an instance can be built empty and filled field by field.
 */
package com.valdaren.api.entity

/**
 * Being a data class, equality, hashCode and copy cover all properties, including mealList, which
 * is compared element by element; dates stay as plain strings and nothing here checks that min
 * does not exceed max.
 */
data class EvaluateDietPlanVO(
    // 创建人Id
    var createUserId:Long ? = null,
    // 评估报告ID
    var reportKid:Long ? = null,
    // 总脂肪
    var totalFat:Double ? = null,
    // 引发疾病(诊断)大类
    var diseaseClassify:String ? = null,
    // 蛋白质范围结束
    var proteinMax:Double ? = null,
    // 最后更新时间
    var lastUpdateDate:String ? = null,
    // 最后更新人Id
    var lastUpdateUserId:Long ? = null,
    // 总能量
    var totalEnergy:Double ? = null,
    var kid:Long ? = null,
    // 能量范围开始
    var energyMin:Double ? = null,
    // 饮食类型
    var dietType:String ? = null,
    // 总碳水化合物
    var totalCarbohydrate:Double ? = null,
    // 蛋白质范围开始
    var proteinMin:Double ? = null,
    // 饮食建议
    var tips:String ? = null,
    // 引发疾病(诊断)名称
    var diseaseName:String ? = null,
    var mealList: List<EvaluateDietPlanDetailVO> ? = null,
    // 总蛋白质
    var totalProtein:Double ? = null,
    // 蛋白质推荐量
    var protein:Double ? = null,
    // 总血糖负荷
    var totalGlycemicLoad:Double ? = null,
    var term:String ? = null,
    // 引发疾病(诊断)小类
    var diseaseCode:String ? = null,
    // 能量范围结束
    var energyMax:Double ? = null,
    // 创建时间
    var createDate:String ? = null,
    // 能量推荐量
    var energy:Double ? = null
)
