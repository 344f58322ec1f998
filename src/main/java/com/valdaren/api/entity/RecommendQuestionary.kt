/*
 * Describes a recommended questionnaire item: image, classification, parent project, price, sort
 * weight, code, name and hot flag. Every field is a nullable var that defaults to null.
 */
package com.valdaren.api.entity

/**
 * classifyPrice nests an EvaluateClassifyPriceItemValidVO. classifyType, sort and hotFlag are
 * plain Int values that this class does not limit to any range.
 */
data class RecommendQuestionary(

        /**
         * logo图片路径
         */

        var imgUrl: String? = null,

        /**
         * 分类类型
         */

        var classifyType: Int? = null,

        /**
         * 父项目ID
         */

        var parentKid: Long? = null,

        /**
         * 项目价格
         */

        var classifyPrice: EvaluateClassifyPriceItemValidVO? = null,

        /**
         * 排序权重
         */

        var sort: Int? = null,

        /**
         * 项目标识
         */

        var classifyCode: String? = null,

        /**
         * 项目名称
         */

        var classifyName: String? = null,

        /**
         * 热门推荐标识
         */

        var hotFlag: Int? = null

)
