/*
 * Holds one page of hot group entities with a total count and paging numbers.
 */
package com.valdaren.module_group.model

data class HomeHotGroupInfo(

    var count: Long? = 0,

    var entities: List<HomeHotGroupEntity> = emptyList(),

    var excludeFields: Any? = Any(),

    var pageNo: Int? = 0,

    var pageSize: Int? = 0

)
