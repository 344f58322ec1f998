/*
 * Each entry's ordinal equals its type value, 0 through 4.
 */
package com.valdaren.module_course.ui.adapter.livereview

/**
 * 往期回顾的条目类型：0..3 为讲师上传消息的类型码（文字、图片、语音、问答），TYPE_TIME 为时间行
 */
enum class LiveReviewType(val type: Int) {
    TYPE_TEXT(0),
    TYPE_IMAGE(1),
    TYPE_AUDIO(2),
    TYPE_QUESTION_ANSWER(3),
    TYPE_TIME(4)
}
