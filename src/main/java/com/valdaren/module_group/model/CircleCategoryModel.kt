/*
 * One page of CircleCategoryEntity items, with count, page number and page size, made
 * Serializable.
 */
package com.valdaren.module_group.model

import java.io.Serializable
import java.util.ArrayList

data class CircleCategoryModel(
    var count: Int? = null,
    var entities: ArrayList<CircleCategoryEntity>? = null,
    var excludeFields: Any? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
) : Serializable
