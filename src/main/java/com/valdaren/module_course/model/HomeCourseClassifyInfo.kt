/*
 * Wraps a list of course classify titles as one banner page.
 */
package com.valdaren.module_course.model

import com.valdaren.module_ui.widget.banner.SimpleBannerInfo

/**
 * _______description: 名医精选首页的课程分类数据
 */
class HomeCourseClassifyInfo : SimpleBannerInfo(){

    var courseClassifyList : List<CourseClassifyTitleEntity>?= null

    override fun getXBannerUrl(): Any {
        // Gives the banner this object itself instead of an image URL.
        return this
    }


}
