/*
 * Groups the sections of one index response, with only recommendCourse a single object and the
 * rest lists; every field may be null.
 */
package com.valdaren.api.entity

data class FoundIndexVO(
    var recommendLecturers: List<RecommendLecturerVO>? = null,//推荐讲师。
    var recommendQuestionaries: List<RecommendQuestionary>? = null,//推荐问卷。
    var recommendCourse: RecommendCourseVO? = null,// 推荐课程
    var hotCourses: List<CourseListItemVO>? = null,//热门课程
    var entranceConfigs: List<FunctionEntranceConfigVO>? = null//功能入口
)
