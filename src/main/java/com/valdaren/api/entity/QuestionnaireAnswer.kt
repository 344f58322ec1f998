/*
 * Holds one answer: which user answered which problem of which questionnaire in which batch, the
 * integer answer with its description, and creator and updater IDs with string dates.
 */
package com.valdaren.api.entity

/**
 * Every parameter defaults to null, so QuestionnaireAnswer() starts empty; the generated equals
 * compares all twelve properties.
 */
data class QuestionnaireAnswer(
    /**
     * 答案ID
     */
    var answerId: Long? = null   ,

    /**
     * 创建用户
     */
    var createUserId: Long? = null   ,

    /**
     * 答案
     */
    var answer: Int? = null   ,

    /**
     * 最后修改时间
     */
    var lastUpdateDate: String? = null   ,

    /**
     * 修改用户id
     */
    var lastUpdateUserId: Long? = null   ,

    /**
     * 主键
     */
    var kid: Long? = null   ,

    /**
     * 描述
     */
    var description: String? = null   ,

    /**
     * 问卷ID
     */
    var questionnaireId: Long? = null   ,

    /**
     * 批次ID
     */
    var batchId: Long? = null   ,

    /**
     * 问题ID
     */
    var problemId: Long? = null   ,

    /**
     * 回答用户ID
     */
    var userId: Long? = null   ,


    var createDate: String? = null
)
