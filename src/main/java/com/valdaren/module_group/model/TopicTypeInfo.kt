/*
 * Holds a topic category's display name and integer type, defaulting to empty and zero.
 */
package com.valdaren.module_group.model

data class TopicTypeInfo(
    var name: String = "",//分类名称
    var type: Int = 0//分类类型
)
