/*
 * Fetches the lecturer question list through the course API service and passes the unwrapped
 * result to the attached view. The view's transformer is composed onto the stream. The caller's
 * loadType is passed unchanged to the observer and to showResponse, so the view can tell which
 * kind of load this response belongs to.
 */
package com.valdaren.module_course.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.IQuestionView
import javax.inject.Inject

class QuestionListPresenter @Inject constructor(
        var apiService: CourseApiService
) : BasePresenter<IQuestionView>() {
    /**
     *
     * 获取讲师问答列表
     * @param params 参数
     * @param loadType 加载类型
     */
    fun getLecturerQuestionList(params: HashMap<String, Any>, loadType: Int) {
        apiService.getLecturerQuestionList(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
                    override fun onNext(data: Any) {
                        try {
                            // If the emitted item is not an Optional, the cast throws; the catch
                            // sends that failure, and any exception from showResponse, to onError
                            // so it does not escape onNext.
                            val optional = data as Optional<*>
                            mRealView?.showResponse(optional.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }
}
