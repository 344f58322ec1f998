package com.valdaren.api.entity

/**
 * 问题答案实体
 */
data class QuestionnaireProblemAnswer(
        var valid: Int? = null,//有效
        var createUserId: Long? = null,//创建用户id
        var answerName: String? = null,//答案
        var lastUpdateDate: String? = null,//最后修改时间
        var lastUpdateUserId: Long? = null,//最后修改用户
        var kid: Long? = null,//唯一标识
        var del: Int? = null,//禁用
        var questionnaireId: Long? = null,//问卷id
        var sort: Int? = null,//答案序号
        var problemId: Long? = null,//题目id
        var createDate: String? = null//创建时间
)
