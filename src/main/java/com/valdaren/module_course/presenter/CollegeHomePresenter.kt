/*
 * Loads each section of the course home screen and passes results to the attached
 * ICollegeHomeView. Every section loader follows the same steps: call CourseApiService, pass the
 * stream through the view's transformData, and in onNext unwrap the Optional and hand its value to
 * showResponse with a section code constant. The view tells responses apart by that code, not by
 * the order in which calls were made. Failures, including exceptions raised while unwrapping or
 * rendering in onNext, become a BaseException and go to showError. The follow and unfollow
 * requests differ: they report to a callback supplied by the caller and show errors as a toast
 * instead of going through the view.
 */
package com.valdaren.module_course.presenter

import com.blankj.utilcode.util.ToastUtils
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_course.common.COURSE_BANNER_CODE
import com.valdaren.module_course.common.COURSE_HOME_CLASSIFY_CODE
import com.valdaren.module_course.common.COURSE_HOME_COURSE_INFOS_CODE
import com.valdaren.module_course.common.COURSE_HOME_LECTURER_INFOS_CODE
import com.valdaren.module_course.common.COURSE_HOME_LIVE_CODE
import com.valdaren.module_course.common.COURSE_HOME_TOP_CODE
import com.valdaren.module_course.model.UserRelationDTOBody
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.ICollegeHomeView
import javax.inject.Inject

/**
 * CourseApiService is injected, and the view comes from BasePresenter's mRealView. Every observer
 * below reads mRealView when a result arrives, so the safe calls simply skip delivery if it is
 * null at that moment.
 */
class CollegeHomePresenter @Inject
constructor
(var apiService: CourseApiService)
    : BasePresenter<ICollegeHomeView>() {

    //获取轮播图
    fun getBannerInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        // Nothing from the subscription is stored here, so each call starts its own independent
        // request.
        apiService.getBannerInfos(params)
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        // The cast throws ClassCastException if transformData emits something
                        // other than Optional. The catch sends that, and any exception thrown by
                        // showResponse, into this observer's onError, so the view sees it as an
                        // error instead of a crash.
                        try {
                            (t as Optional<Any>).let {
                                // The value from it.get() is passed on without a null check, and
                                // COURSE_BANNER_CODE marks it as banner data for the view.
                                this@CollegeHomePresenter.mRealView?.showResponse(it.get(), COURSE_BANNER_CODE)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // An error that is already a BaseException passes through unchanged.
                        // Anything else, such as the cast failure above, is converted by
                        // handleError, so showError receives a BaseException in this branch.
                        var baseException = e as? BaseException ?: handleError(e)
                        mRealView?.showError(baseException)
                    }
                })
    }

    //获取学习分类
    fun getCourseClassifyInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        // Same flow as getBannerInfos, tagged COURSE_HOME_CLASSIFY_CODE. The params map is handed
        // to the service as given.
        apiService.getCourseClassifyInfos(params)
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Any>).let {
                                this@CollegeHomePresenter.mRealView?.showResponse(it.get(), COURSE_HOME_CLASSIFY_CODE)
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

    //获取直播间信息
    fun getHomeLiveInfo() {
        // Takes no arguments; the live room result is tagged COURSE_HOME_LIVE_CODE.
        apiService.getHomeLiveInfo()
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Any>).let {
                                this@CollegeHomePresenter.mRealView?.showResponse(it.get(), COURSE_HOME_LIVE_CODE)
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

    //获取置顶课程信息
    fun getHomeTopCourseInfo() {
        // Pinned course data arrives under COURSE_HOME_TOP_CODE, with the same error path as the
        // other section loaders.
        apiService.getHomeTopCourseInfo()
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Any>).let {
                                this@CollegeHomePresenter.mRealView?.showResponse(it.get(), COURSE_HOME_TOP_CODE)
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

    //获取主讲人信息
    fun getLecturerInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        // Unlike the other loaders, this one forwards loadType to showError, so the view can tell
        // which lecturer load failed. When the caller gives none, -1 is passed.
        apiService.getLecturerInfos(params)
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Any>).let {
                                this@CollegeHomePresenter.mRealView?.showResponse(it.get(), COURSE_HOME_LECTURER_INFOS_CODE)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        var baseException = e as? BaseException ?: handleError(e)
                        mRealView?.showError(baseException, loadType)
                    }
                })
    }

    //获取首页课程信息
    fun getHomeCourseInfos() {
        // Home course list, tagged COURSE_HOME_COURSE_INFOS_CODE.
        apiService.getHomeCourseInfos()
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Any>).let {
                                this@CollegeHomePresenter.mRealView?.showResponse(it.get(), COURSE_HOME_COURSE_INFOS_CODE)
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

    // Sends a follow request and reports the outcome only through callback, never through
    // showResponse. The callback runs only when a value is emitted. On failure it is not called
    // and a toast appears instead, so a caller waiting on it to reset its UI gets no signal after
    // an error.
    fun requestFollowLecturer(body: UserRelationDTOBody, callback: (isSuccess: Boolean) -> Unit) {
        apiService.requestFollowLecturer(body)
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Boolean>).let {
                                // A null from it.get() is reported as false. For example, a true
                                // body gives callback(true), while a null body gives
                                // callback(false).
                                callback(it.get() ?: false)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    // No showError call here: failures surface only as a short toast.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        var baseException = e as? BaseException ?: handleError(e)
                        // The toast shows the error_msg of the converted exception, and the fixed
                        // text in the else branch is the fallback.
                        when(baseException) {
                            is BaseException -> {
                                ToastUtils.showShort(baseException.error_msg)
                            }
                            else -> ToastUtils.showShort("关注失败")
                        }
                    }
                })
    }

    // Mirrors requestFollowLecturer for unfollowing: same Optional<Boolean> handling and toast on
    // error, but with a different fallback text.
    fun cancelFollowLecturer(body: UserRelationDTOBody, callback: (isSuccess: Boolean) -> Unit) {
        apiService.cancelFollowLecturer(body)
                .compose(this.mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            (t as Optional<Boolean>).let {
                                // As in the follow request, a null payload becomes false.
                                callback(it.get() ?: false)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        var baseException = e as? BaseException ?: handleError(e)
                        when(baseException) {
                            is BaseException -> {
                                ToastUtils.showShort(baseException.error_msg)
                            }
                            else -> ToastUtils.showShort("服务器错误")
                        }
                    }
                })
    }

}
