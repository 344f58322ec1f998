/*
 * Holds one page of followed-circle entities with its count, page number and page size.
 */
package com.valdaren.module_group.model

data class MyFollowedCircleModel(

        var count: Int? = null,
        var entities: ArrayList<MyFollowedCircleEntity>? = null,
        var pageNo: Int? = null,

        var pageSize: Int? = null
)
