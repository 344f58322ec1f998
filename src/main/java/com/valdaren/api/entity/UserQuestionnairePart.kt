/*
 * Describes one dynamic questionnaire part with a caller-chosen payload type plus its submission
 * details.
 */
package com.valdaren.api.entity

/**
 * The step holder uses T as JsonNode.
 */
data class UserQuestionnairePart<T>(
        /**
         * 动态码
         */
        var dynamicCode: String? = null,

        /**
         * 动态题目数据
         */
        var data: T? = null,

        /**
         * 提交题目编码
         */
        var formCode: String? = null,

        /**
         * 是否是跳过操作
         */
        var skip: Boolean? = null,

        /**
         * 跳转的index
         */
        var fromIndex: Int? = null)
