/*
 * Wraps one page of cooking items with paging numbers; entities defaults to null.
 */
package com.valdaren.discover.model

import java.util.ArrayList

data class CookingInfo(
        var pageNo: Int = 0,
        var pageSize: Int = 0,
        var count: Int = 0,
        var entities: ArrayList<CookingEntity> ?= null
)
