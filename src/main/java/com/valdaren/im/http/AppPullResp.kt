/*
 * A pull result: a batch of message wrappers plus a hasMore flag.
 */
package com.valdaren.im.http

data class AppPullResp(
    var hasMore: Boolean? = null,
    var messages: List<MessageWrapper>? = null
)
