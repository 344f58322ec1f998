package com.valdaren.api.entity

// 返回结果集
data class DynamicQuestionnaireResult(
    var memberExt: EvaluateMemberExtForm? = null,
    var member: EvaluateMember? = null,
    var extForm: List<String>? = null,
    var dynamicForm: DynamicQuestionnaireCollect? = null
)
