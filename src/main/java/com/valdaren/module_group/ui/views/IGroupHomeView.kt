/*
 * Marker view type for the group home screen that adds nothing to IBaseView.
 */
package com.valdaren.module_group.ui.views

import com.valdaren.module_core.base.IBaseView

interface IGroupHomeView : IBaseView{

}
