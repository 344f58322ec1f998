/*
 * Loads a paged list of nutritionist info for the view and reports either the page or an error
 * back with the caller's type value, so one view can tell which request answered. The request
 * passes through the view's transformData before subscription, and onNext hands the unwrapped page
 * to the view.
 */
package com.melmedor.ui

import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.UserSitNutritionistInfoAppVO
import com.valdaren.api.provider.ProvidePlatformUserApiServer
import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import javax.inject.Inject

class VideoConsultationPresenter @Inject constructor() : BasePresenter<IBaseView>() {

    /**
     * type is not sent to the server; it is only echoed to showResponse and showError.
     */
    fun getProfessorList(params: HashMap<String, Any>,type:Int) {
        ProvidePlatformUserApiServer.provideUserSitNutritioNistInfosServer()
                .listPagePb(params)
                .compose(mRealView?.transformData<PageList<UserSitNutritionistInfoAppVO>>())
                .subscribe(object : RxCommonObserver<Optional<PageList<UserSitNutritionistInfoAppVO>>>() {

                    override fun onNext(t: Optional<PageList<UserSitNutritionistInfoAppVO>>) {
                        // Any exception from unwrapping the Optional or from the view's handling
                        // goes to onError, so the view gets showError instead of the exception
                        // escaping onNext.
                        try {
                            mRealView?.showResponse(t.get(),type)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors that are already BaseException pass through unchanged; any other
                        // Throwable is converted with handleError before reaching the view.
                        val exception = e as? BaseException ?: handleError(e)
                        mRealView?.showError(exception,type)
                    }
                })
    }

}
