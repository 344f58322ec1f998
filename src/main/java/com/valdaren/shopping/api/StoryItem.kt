/*
 * Holds one brand story entry from the API, and every field is nullable.
 */
package com.valdaren.shopping.api

data class StoryItem(
    val kid: Long?,

    /**
     * 品牌名
     */
    val brandName: String?,

    /**
     * 封面
     */
    val subjectPic: String?,

    /**
     * 品牌故事小标题
     */
    val describeText: String?,

    /**
     * 品牌logo
     */
    val brandLog: String?
)
