/*
 * Type codes carried in each custom message envelope. The parser switches on them, and each
 * attachment passes one to its base.
 */
package com.valdaren.module_chat.extensions

// 自定义消息类型声明
const val QUESTION = 7
const val DAILY_DIET = 8
const val TEST = 9
const val CASE = 10
const val GOODS = 11
const val COURSE = 12
const val FOOD = 13
const val CUS_TIPS = 14
const val SHARE_REPORT = 17
