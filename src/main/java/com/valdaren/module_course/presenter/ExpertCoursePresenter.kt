/*
 * Loads the four sections of the expert course home screen (banners, live entries, top courses and
 * classified courses) and hands each result to the attached view. Every method follows the same
 * path: call CourseApiService, pass the stream through the view's transformData, subscribe with an
 * RxCommonObserver, and deliver the unwrapped value to showResponse tagged with a section code.
 * Failures reach the view through showError. The methods share no state besides mRealView, so they
 * can be called in any order.
 */
package com.valdaren.module_course.presenter

import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_course.model.CourseClassifyInfo
import com.valdaren.module_course.model.HomeLiveEntity
import com.valdaren.module_course.model.TopCourseInfo
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_course.common.COURSE_BANNER_CODE
import com.valdaren.module_course.common.COURSE_HOME_COURSE_INFOS_CODE
import com.valdaren.module_course.common.COURSE_HOME_LIVE_CODE
import com.valdaren.module_course.common.COURSE_HOME_TOP_CODE
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.IExpertCourseView

import javax.inject.Inject

class ExpertCoursePresenter @Inject
/**
 * The API service arrives by injection, while the view comes only from mRealView in BasePresenter.
 * Every showResponse and showError call uses a safe call, so a result that arrives with no view
 * attached is dropped.
 */
constructor(var apiService: CourseApiService) : BasePresenter<IExpertCourseView>() {

    // Sends params to the banner endpoint unchanged, and the list reaches the view under
    // COURSE_BANNER_CODE.
    fun getBannerInfos(params: HashMap<String, Any>, loadType: Int = -1) {

        val observable = apiService.getBannerInfos(params)
                .compose(mRealView?.transformData<ArrayList<CommonBannerInfo>>())
        observable.subscribe(object : RxCommonObserver<Optional<ArrayList<CommonBannerInfo>>>() {

            override fun onNext(k: Optional<ArrayList<CommonBannerInfo>>) {
                // An exception from unwrapping the Optional or from the view's own handling is
                // sent to this observer's onError, so the view learns of it through showError just
                // as it would a request failure.
                try {
                    // The code passed with the data lets the single showResponse callback tell
                    // which of the four requests produced it.
                    mRealView?.showResponse(k.get(), COURSE_BANNER_CODE)
                } catch (e: Exception) {
                    onError(e)
                }

            }

            override fun onError(e: Throwable) {
                // The base observer's error handling runs first, then the view is told.
                super.onError(e)
                mRealView?.showError(e)

            }

        })
    }

    fun getHomeLiveInfo() {

        val observable = apiService.getHomeLiveInfo()
                .compose(mRealView?.transformData<ArrayList<HomeLiveEntity>>())
        observable.subscribe(object : RxCommonObserver<Optional<ArrayList<HomeLiveEntity>>>() {

            override fun onNext(k: Optional<ArrayList<HomeLiveEntity>>) {
                try {
                    mRealView?.showResponse(k.get(), COURSE_HOME_LIVE_CODE)
                } catch (e: Exception) {
                    onError(e)
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mRealView?.showError(e)

            }

        })
    }

    fun getHomeTopCourseInfo() {

        val observable = apiService.getHomeTopCourseInfo()
                .compose(mRealView?.transformData<ArrayList<TopCourseInfo>>())
        observable.subscribe(object : RxCommonObserver<Optional<ArrayList<TopCourseInfo>>>() {

            override fun onNext(k: Optional<ArrayList<TopCourseInfo>>) {
                try {
                    mRealView?.showResponse(k.get(), COURSE_HOME_TOP_CODE)
                } catch (e: Exception) {
                    onError(e)
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mRealView?.showError(e)

            }

        })
    }

    fun getHomeCourseInfos() {
        val observable = apiService.getHomeCourseInfos()
                .compose(mRealView?.transformData<CourseClassifyInfo>())
        observable.subscribe(object : RxCommonObserver<Optional<CourseClassifyInfo>>() {

            override fun onNext(k: Optional<CourseClassifyInfo>) {
                try {
                    // Unlike the other three requests, this result is a single CourseClassifyInfo
                    // rather than a list.
                    mRealView?.showResponse(k.get(), COURSE_HOME_COURSE_INFOS_CODE)
                } catch (e: Exception) {
                    onError(e)
                }

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mRealView?.showError(e)

            }

        })
    }


}
