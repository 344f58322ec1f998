/*
 * Groups a questionnaire's current dynamic part with the parts already submitted, all holding
 * untyped JSON data.
 */
package com.valdaren.api.entity

/**
 * All fields default to null.
 */
data class UserQuestionnaireNext(
        /**
         * 当前题目
         */
        var currPart: UserQuestionnairePart<JsonNode>? = null,

        /**
         * 问卷分类编码
         */
        var classifyCode: String? = null,

        /**
         * 会员kid
         */
        var memberKid: Long? = null,

        /**
         * 提交历史动态题目列表
         */
        var historyPart: List<UserQuestionnairePart<JsonNode>>? = null)
