/*
 * Carries a CourseModel for COURSE messages. parseData fills it from JSON through the shared gson,
 * and packData hands it back so it can be serialized.
 */
package com.valdaren.module_chat.extensions

import com.valdaren.module_chat.model.CourseModel

class CourseAttachment : CustomAttachment<CourseModel>(COURSE) {
    var mCourseModel: CourseModel? = null

    override fun parseData(data: String?) {
        mCourseModel = gson.fromJson(data, CourseModel::class.java)
    }

    override fun packData(): CourseModel? = mCourseModel
}
