/*
 * Fetches the audience question-and-answer list through CourseApiService and hands the unwrapped
 * model to the attached IAudienceQuestionView. The request is composed with the view's
 * transformData, and an RxProgressObserver built from the same view and loadType receives the
 * result.
 */
package com.valdaren.module_course.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_course.model.QuestionAndAnswerModel
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.IAudienceQuestionView
import javax.inject.Inject

class AudienceQuestionListPresenter @Inject
constructor(var apiService: CourseApiService) : BasePresenter<IAudienceQuestionView>() {

    // loadType goes both to the observer and back to showResponse, so the view can tell which kind
    // of load produced the data.
    fun getQuestionAndAnswerList(params: HashMap<String, Any>, loadType: Int) {
        apiService.getQuestionAndAnswerList(params).compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Optional<QuestionAndAnswerModel>>(mRealView, loadType) {
                    override fun onNext(t: Optional<QuestionAndAnswerModel>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }
}
