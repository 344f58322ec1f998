/*
 * Holds a named type record with display and delete flags plus creator and updater audit fields,
 * every one nullable and defaulting to null.
 */
package com.valdaren.api.entity

/**
 * As a data class, equals, hashCode, toString and copy cover all eight properties, which stay
 * mutable after construction.
 */
data class HealthUserNeedType(var createUserId: Long? = null, //创建人代码
                              var lastUpdateDate: String? = null, //最近更新日期
                              var lastUpdateUserId: Long? = null, //最近修改人代码
                              var shaveFlag: Int? = null, //显示标识
                              var kid: Long? = null,
                              var typeName: String? = null,  //类型名或原因
                              var delFlag: Int? = null, //删除标识
                              var createDate: String? = null  //建立日期
)
