/*
 * Holds an optional list of integer ids and a type string.
 */
package com.valdaren.api.entity

data class ListRequest<T>(
        var dataList: MutableList<Int>? = null,//ids
        var type: String? = null//搜索关键字
)
