/*
 * Carries a query parameter of type T plus paging and time-range filters.
 */
package com.valdaren.api.entity

data class PageRequest<T>(var param: T? = null, var pageNo: Int? = null,
                          var pageSize: Int? = null, var startTime: String? = null,
                          var endTime: String? = null,var timeRange: String?=null)
