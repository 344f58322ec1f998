/*
 * Holds one section of the expert course home page as a multi-type list item. The type string
 * chooses the view type through getItemType. The nullable lists carry that section's data: the
 * banner list starts empty and the others start as null.
 */
package com.valdaren.module_course.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdaren.module_course.common.BANNER
import com.valdaren.module_course.common.CLASSIFY
import com.valdaren.module_course.common.COURSE
import com.valdaren.module_course.common.LIVESTATUS
import com.valdaren.module_course.common.RECOMMOND
import com.valdaren.module_course.common.TOPTHREE
import com.valdaren.module_ui.model.CommonBannerInfo

/**
 * _______description: 名医精选对应的动态数据实体类
 */
data class ExpertCourseHomeInfo(
    var type:String = "",
    var bannerInfos : ArrayList<CommonBannerInfo> = ArrayList(),
    var bannerClassifys : List<CourseClassifyTitleEntity>? = null,
    var liveInfos : List<HomeLiveEntity>? =null,
    var lecturerInfos : List<LecturerEntity>? =null,
    var courseList : List<CourseClassifyEntity>?= null
):MultiItemEntity{
    //"banner"及未知类型为0
    override fun getItemType(): Int {
        // Matching is exact and case-sensitive, so "Course", "recommend" or an empty type all fall
        // to else and give BANNER.
        return when (type) {
            "livestatus" -> LIVESTATUS
            "topthree" -> TOPTHREE
            "recommond" -> RECOMMOND
            "course" -> COURSE
            "classify" -> CLASSIFY
            else -> BANNER

        }
    }


}
