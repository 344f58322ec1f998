/*
 * Pairs a list of chat message wrappers with a has-more flag; both fields may be null.
 */
package com.valdaren.api.entity

data class PullMessageResp(
	var hasMore: Boolean? = null,
	var messages: List<ChatMessageWrapper>? = null
)
