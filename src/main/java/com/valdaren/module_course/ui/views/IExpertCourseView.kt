/*
 * Declares no members of its own beyond those inherited from IBaseView.
 */
package com.valdaren.module_course.ui.views

import com.valdaren.module_core.base.IBaseView

interface IExpertCourseView :IBaseView{

}
