/*
 * Empty presenter for IServiceView, which Dagger can build through its @Inject constructor.
 */
package com.melmedor.im.mvp

import com.valdaren.module_core.base.presenter.BasePresenter
import javax.inject.Inject

class ServicePresenter  @Inject constructor():BasePresenter<IServiceView>(){
}
