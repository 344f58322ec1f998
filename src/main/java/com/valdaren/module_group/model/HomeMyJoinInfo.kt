/*
 * Holds a list of joined groups along with a count.
 */
package com.valdaren.module_group.model

data class HomeMyJoinInfo(
    /**
     * 组队人数
     */
    var count: Int? = 0,

    /**
     * 组队列表
     */
    var groupList: List<PopularGroupEntitiy> = emptyList()
)
