/*
 * Loads live history data through CourseApiService for an ILiveReviewView. The request is composed
 * with the view's transformData and subscribed with an RxProgressObserver built from the view and
 * type.
 */
package com.valdaren.module_course.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_course.model.LiveHistoryModel
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.ILiveReviewView
import javax.inject.Inject

class LiveReviewPresenter @Inject
constructor(var apiService: CourseApiService) : BasePresenter<ILiveReviewView>() {

    fun getLiveHistoryData(params: HashMap<String, Any>, type: Int) {
        apiService.getLiveHistoryData(params).compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Optional<LiveHistoryModel>>(mRealView, type) {
                    override fun onNext(t: Optional<LiveHistoryModel>) {
                        try {
                            // The caller's type is echoed back to showResponse, so one view method
                            // can serve different load kinds. Any exception thrown here is sent to
                            // onError.
                            mRealView?.showResponse(t.get(), type)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

}
