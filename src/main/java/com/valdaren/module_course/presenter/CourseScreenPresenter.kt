/*
 * Serves the course filter screen: one call loads course categories from the mall product category
 * service, and the other runs a course search through CourseApiService. Both pass the caller's
 * loadType straight to showResponse as the result code. The view therefore routes data by whatever
 * code the caller chose, not by a fixed constant.
 */
package com.valdaren.module_course.presenter

import com.valdaren.api.entity.ProductSearchNewDTO
import com.valdaren.api.provider.ProvideMallApiServer
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.ICourseScreenView
import javax.inject.Inject

class CourseScreenPresenter @Inject
constructor
(var apiService: CourseApiService)
    : BasePresenter<ICourseScreenView>() {

    //获取学习分类
    fun getCourseClassifyInfos(loadType: Int = -1) {
        // Categories come from ProvideMallApiServer, not the injected apiService, yet they still
        // go through the view's transformData and the same unwrap and report steps.
        ProvideMallApiServer.provideProductCategorysServer()
                .listCourse()
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Any>).let {
                                // loadType doubles as the response code, so with the default the
                                // view receives -1.
                                this@CourseScreenPresenter.mRealView?.showResponse(it.get(), loadType)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        var baseException = e as? BaseException ?: handleError(e)
                        mRealView?.showError(baseException)
                    }
                })
    }

    // The search uses RxProgressObserver, which is given the view and loadType. There is no
    // onError override, so failures, including those raised from onNext below, are handled
    // entirely by that observer.
    fun getCourseInfos(body: ProductSearchNewDTO, loadType: Int = -1) {
        apiService
                .search(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Any>).let {
                                this@CourseScreenPresenter.mRealView?.showResponse(it.get(), loadType)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }
}
