/*
 * View type used by ServicePresenter; it adds no members to IBaseView.
 */
package com.melmedor.im.mvp

import com.valdaren.module_core.base.IBaseView

interface IServiceView : IBaseView {
}
