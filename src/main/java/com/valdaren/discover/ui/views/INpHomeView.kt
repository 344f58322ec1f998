/*
 * Declares a view contract that adds no members of its own to IBaseView.
 */
package com.valdaren.discover.ui.views

import com.valdaren.module_core.base.IBaseView

interface INpHomeView:IBaseView {

}
