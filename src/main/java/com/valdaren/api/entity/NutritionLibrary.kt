package com.valdaren.api.entity

/**
 * Equality and hashCode compare all sixteen fields, not just kid, and every field defaults to
 * null; dates stay plain strings.
 */
data class NutritionLibrary(
    // 关键字
	var basicIssue:String?=null,

    // 表名
    var libraryName:String?=null,

    // 推荐位
    var recommendFlag:Int?=null,

    // 疾病预防
    var diseasePrevention:String?=null,

    // 创建人ID
    var createUserId:Long?=null,

    // 其他
    var other:String?=null,

    // 最后更新时间
    var lastUpdateDate:String?=null,

    // 最后更新人ID
    var lastUpdateUserId:Long?=null,

    // 表ID
    var kid:Long?=null,

    // 描述
    var description:String?=null,

    // 表代码
    var libraryCode:String?=null,

    // 删除标记
    var delFlag:Int?=null,

    // 状态
    var contentStatus:Int?=null,

    // 饮食营养
    var dietaryNutrition:String?=null,

    // 标签
    var tag:String?=null,

    // 创建时间
    var createDate:String?=null
)
