/*
 * Mutable record holding an exchange, queue and route key with creation and update fields; every
 * field is nullable and defaults to null.
 */
package com.valdaren.api.entity

data class MqInfo(
        var createUserId:Long? = null,
        var routeKey:String? = null,
        var lastUpdateDate:String? = null,
        var lastUpdateUserId:Long? = null,
        var kid:Long? = null,
        var exchange:String? = null,
        var delFlag:Int? = null,
        var queue:String? = null,
        var createDate:String? = null
)
