/*
 * Holds a help entry's title, content and type id, with disabled and delete flags and creator and
 * updater audit fields.
 */
package com.valdaren.api.entity

/**
 * Every property defaults to null, so an empty instance can be built and filled later; generated
 * equals and hashCode use all ten mutable fields.
 */
data class HelpDetails(var createUserId: Long? = null, //创建人代码
                       var helpTitle: String? = null,
                       var disabledFlag: Int? = null,
                       var lastUpdateDate: String? = null, //最近更新日期
                       var lastUpdateUserId: Long? = null, //	最近修改人代码
                       var kid: Long? = null,
                       var typeId: Long? = null,
                       var delFlag: Int? = null,
                       var helpContent: String? = null, //内容
                       var createDate: String? = null //建立日期
)
