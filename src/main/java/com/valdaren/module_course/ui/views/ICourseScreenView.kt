package com.valdaren.module_course.ui.views

import com.valdaren.module_core.base.IBaseView

/**
 * @title 课程列表筛选接口
 */
interface ICourseScreenView : IBaseView {
}
