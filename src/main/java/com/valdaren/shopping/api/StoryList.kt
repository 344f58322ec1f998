/*
 * One page of brand story items, plus the total count.
 */
package com.valdaren.shopping.api

data class StoryList(
    val pageNo: Int,

    val pageSize: Int,

    val entities: List<StoryItem>,

    val count: Int
)
