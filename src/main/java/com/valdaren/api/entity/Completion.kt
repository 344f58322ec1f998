/*
 * Pairs a mutable list of input strings with an integer weight; both start as null.
 */
package com.valdaren.api.entity

data class Completion(
// 热搜关键词
    var input: MutableList<String>? = null,
// 权重
    var weight: Int? = null
)
