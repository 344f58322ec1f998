/*
 * Empty view contract; implementers need only satisfy IBaseView's own members.
 */
package com.valdaren.module_course.ui.views

import com.valdaren.module_core.base.IBaseView

interface ICollegeHomeView: IBaseView {
}
