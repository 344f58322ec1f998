package com.valdaren.discover.model

/*
    "classifyCode":"",          //分类编码
    "classifyName":"",          //分类名称
    "classifyType":2,           //分类类型
    "hotFlag":1,                //是否是热门标签
    "imgUrl":"",                //分类图标
    "parentKid":10101,          //父节点
    "sort":1,                   //排序
 */

data class RecommendQuestionary(
        var classifyCode: String? = null,
        var classifyName: String? = null,
        var classifyType: Int? = null,
        var hotFlag: Int?= null,
        var imgUrl: String? = null,
        var parentKid: Long? = null,
        var sort: Int? = null,
        var classifyPrice: PriceInfo? = null
)
