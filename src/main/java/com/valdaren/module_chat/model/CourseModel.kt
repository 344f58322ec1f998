package com.valdaren.module_chat.model

import java.io.Serializable

/**
 * 课程类
 */
data class CourseModel(
    var course_img: String? = null,

    var course_info: String? = null,

    var course_kid: String? = null,
    //课程类型
    var course_type:Int? = null
) : Serializable
