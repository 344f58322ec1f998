package com.valdaren.module_course.model

import com.chad.library.adapter.base.entity.MultiItemEntity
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
        // Exact, case-sensitive match on type. The default empty string, "banner" and any
        // unrecognised string all give 0, so an unknown type is laid out like a banner.
        return when (type) {
            "livestatus" -> 2
            "topthree" -> 3
            "recommond" -> 4
            "course" -> 5
            "classify" -> 1
            else -> 0

        }
    }


}
