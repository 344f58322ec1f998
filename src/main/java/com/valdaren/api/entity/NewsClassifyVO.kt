/*
 * Pairs a kid with a classifyName; both default to null.
 */
package com.valdaren.api.entity

data class NewsClassifyVO(
    var kid: Long? = null,
    var classifyName: String? = null
)
