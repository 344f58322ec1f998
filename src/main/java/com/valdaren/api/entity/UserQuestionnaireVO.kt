package com.valdaren.api.entity

/**
 * 问卷结构实体
 */
data class UserQuestionnaireVO(
        /**
         * 有效
         */
        var valid: Int? = null,

        /**
         * 问卷主键
         */
        var kid: Long? = null,

        /**
         * 问卷名称
         */
        var name: String? = null,

        /**
         * 题目列表
         */
        var problemList: List<Problem>? = null)
