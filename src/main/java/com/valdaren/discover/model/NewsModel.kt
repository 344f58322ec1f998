/*
 * Bundles a list of NewsEntity values with a count and page numbers.
 */
package com.valdaren.discover.model

data class NewsModel(
        var count: Int = 0,
        var entities: List<NewsEntity> = listOf(),
        var pageNo: Int = 0,
        var pageSize: Int = 0)
