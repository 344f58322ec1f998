/*
 * Integer tags the presenter attaches to each view response and error.
 */
@file:JvmName("CounsellingServicePresenterKt")

package com.valdaren.module_chat.yyjz

const val GET_COUNSELLING_DETAIL = 256
const val MARK_DISEASE_SEND_STATUS = 257
const val GET_CHAT_HISTORIES = 258
const val COUNSELLING_EVALUATE = 260
