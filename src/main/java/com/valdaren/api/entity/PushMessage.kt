/*
 * Holds one push message record; every property is nullable and defaults to null, so it can be
 * created empty and filled later.
 */
package com.valdaren.api.entity

data class PushMessage (
var createUserId : Long? =null,
var messageType : String? =null,
var resource : String? =null,
var lastUpdateDate : String? =null,
var lastUpdateUserId : Long? =null,
var kid : Long? =null,
var messageId : String? =null,
var messageDate : String? =null,
var pushJobId : Long? =null,
var delFlag : Int? =null,
var createDate : String? =null,
var resourceType : String? =null
)
