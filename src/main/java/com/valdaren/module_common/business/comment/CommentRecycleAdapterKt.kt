/*
 * Click-type tags passed to the item callback, telling content taps from like taps.
 */
package com.valdaren.module_common.business.comment

const val TYPE_REPLY = "TYPE_REPLY"//点击评论内容条目
const val TYPE_LIKE = "TYPE_LIKE"//点击点赞按钮
