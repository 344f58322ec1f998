/*
 * Holds one chat-session to-do entry, pairing a ChatUserAccountWrapper with to-do, session, user
 * and channel fields.
 */
package com.valdaren.api.entity

/**
 * All fifteen properties are nullable and default to null, so an empty instance is valid; equals
 * and copy cover every property.
 */
data class ImSessionTodoVo(
	var accountWrapper : ChatUserAccountWrapper? = null,
	var todoType : String? = null,
	var lastUpdateDate : String? = null,
	var kid : Long? = null,
	var todoExt : String? = null,
	var todoCount : Long? = null,
	var userName : String? = null,
	var userId : String? = null,
	var bindId : String? = null,
	var todoContent : String? = null,
	var adminId : String? = null,
	var sessionType : String? = null,
	var state : Int? = null,
	var channelCode : String? = null,
	var createDate : String? = null
)
