/*
 * Loads live course detail through CourseApiService and passes the unwrapped LiveDetailModel to an
 * ILiveDetailView, using an RxProgressObserver bound to that view.
 */
package com.valdaren.module_course.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_course.common.GET_LIVE_DETAIL_INFO
import com.valdaren.module_course.model.LiveDetailModel
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.ILiveDetailView
import javax.inject.Inject

class LiveDetailPresenter @Inject
constructor(var apiService: CourseApiService) : BasePresenter<ILiveDetailView>() {

    // type goes only to the observer. showResponse always receives GET_LIVE_DETAIL_INFO, so the
    // view handles every detail response the same way whatever type was passed.
    fun getCourseDetailInfo(params: HashMap<String, Any>, type: Int) {
        apiService.getCourseDetailInfo(params).compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Optional<LiveDetailModel>>(mRealView, type) {
                    override fun onNext(t: Optional<LiveDetailModel>) {
                        try {
                            mRealView?.showResponse(t.get(), GET_LIVE_DETAIL_INFO)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

}
