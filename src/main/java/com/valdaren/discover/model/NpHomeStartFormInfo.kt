/*
 * Groups a dynamic form, extra form strings and member data into one start-form value.
 */
package com.valdaren.discover.model

data class NpHomeStartFormInfo(
        var dynamicForm: DynamicForm? = DynamicForm(),
        var extForm: List<String>? = listOf(),
        var member: Member? = Member(),
        var memberExt: MemberExt? = MemberExt()
)
