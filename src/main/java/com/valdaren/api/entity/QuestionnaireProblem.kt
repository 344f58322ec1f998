package com.valdaren.api.entity

/**
 * 问卷问题实体类
 */
data class QuestionnaireProblem(

        var imgUrl: String? = null,//图片链接
        var valid: Int? = null,//有效
        var createUserId: Long? = null,//创建用户id
        var lastUpdateDate: String? = null,//最后修改时间
        var lastUpdateUserId: Long? = null, //最后修改用户
        var kid: Long? = null,//唯一标识
        var del: Int? = null,//禁用
        var questionnaireId: Long? = null,//问卷id
        var problemName: String? = null,//问题名
        var sort: Int? = null,//题目序号
        var problemType: Int? = null,//题目类型
        var createDate: String? = null//创建时间
)
