/*
 * Carries one counselling evaluation: its content, the rated record's id and a score, all
 * nullable.
 */
package com.valdaren.module_chat.model.none_chat

data class CounsellingEvaluateModel(
        // 评价内容
        var content: String? = null,
        //记录id
        var recordId: Long? = null,
        //评价分数
        var score: Int? = null
)
