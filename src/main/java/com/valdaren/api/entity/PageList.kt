/*
 * Holds one page of results of type T with its paging numbers.
 */
package com.valdaren.api.entity

data class PageList<T>(var entities: List<T>? = null,
                       var pageNo: Int? = null,
                       var count: Long? = null,
                       var pageSize: Int? = null)
