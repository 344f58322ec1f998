/*
 * Presenter for the customer service screen, built by injection; adds nothing to BasePresenter.
 */
package com.valdaren.module_chat.paltform_service

import com.valdaren.module_core.base.presenter.BasePresenter
import javax.inject.Inject

class PlatformServicePresenter @Inject constructor()
    : BasePresenter<IPlatformServiceView>() {


}
