/*
 * Bundles five nullable sections (entrance configs, hot courses, a recommended course, lecturers
 * and questionaries), each null until assigned.
 */
package com.valdaren.discover.model

data class DiscoverChannelModel(
    var entranceConfigs: List<EntranceConfig>? = null,
    var hotCourses: List<HotCourse>? = null,
    var recommendCourse: RecommendCourse? = null,
    var recommendLecturers: List<RecommendLecturer>? = null,
    var recommendQuestionaries: List<RecommendQuestionary>? = null
)
