package com.valdaren.api.entity

/**
 * **问题标签**
 */
data class QuestionnaireProblemTag(
        var answerId: Long? = null,
        /** **是否生效** */
        var valid: Int? = null,
        /** **创建用户id** */
        var createUserId: Long? = null,
        /** **标签id** */
        var userTagId: Long? = null,
        /** **选项** */
        var problemOption: Int? = null,
        /** **最后更新时间** */
        var lastUpdateDate: String? = null,
        /** **最后更新用户Id** */
        var lastUpdateUserId: Long? = null,
        /** **主键** */
        var kid: Long? = null,
        /** **问卷编号** */
        var questionnaireId: Long? = null,
        /** **问题编号** */
        var problemId: Long? = null,
        /** **用户ID** */
        var userId: Long? = null,
        /** **创建时间** */
        var createDate: String? = null)
