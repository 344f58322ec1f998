/*
 * Issues the course player's network requests for course details, comments, thumbs-up, purchase
 * and payment, favorite status, play statistics, playback progress, balance and VIP state, and
 * hands each result to the attached ICoursePlayerView. Most methods follow one path: build a
 * request on CourseApiService or the VIP server, pass it through a transformer, and subscribe an
 * observer. That observer's onNext calls showResponse with a request code, and its onError
 * normalizes the throwable and calls showError. The request code is either the caller's loadType
 * or a fixed constant, and it is what lets the view tell responses apart. mRealView is read with
 * safe calls, so when it is null the view callbacks are skipped, and submitProgress reports
 * through the EB event bus instead.
 */
package com.valdaren.module_course.presenter

import com.blankj.utilcode.util.LogUtils
import com.valdaren.api.provider.ProvideEvaluateApiServer
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.applySchedulers
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_course.common.COURSE_DETAIL_INFO_CODE
import com.valdaren.module_course.common.COURSE_PLAYER_PROGRESS_SUCCESS
import com.valdaren.module_course.common.COURSE_PLAYER_TYPE
import com.valdaren.module_course.common.GET_BALANCE
import com.valdaren.module_course.model.CourseFavoriteBody
import com.valdaren.module_course.model.CoursePayBody
import com.valdaren.module_course.model.PayBody
import com.valdaren.module_course.model.RecordProgressBody
import com.valdaren.module_course.model.StatisticBody
import com.valdaren.module_course.net.CourseApiService
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.model.ThmubUpBody

import javax.inject.Inject

/**
 * apiService is injected and serves every request except the two VIP calls, which get their server
 * from ProvideEvaluateApiServer each time they run.
 */
class CoursePlayerPresenter @Inject constructor(var apiService: CourseApiService) :
        BasePresenter<ICoursePlayerView>() {

    /**
     * 查询课程详情
     */
    fun getCourseInfo(kid: String, loadType: Int = -1) {
        // Success is reported under COURSE_DETAIL_INFO_CODE rather than loadType. loadType goes to
        // RxProgressObserver along with the view instead. This observer does not override onError,
        // so failures are handled entirely by RxProgressObserver.
        apiService.getCourseInfo(kid)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Optional<*>>(mRealView, loadType) {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), COURSE_DETAIL_INFO_CODE)
                        } catch (e: Exception) {
                            // An exception thrown while reading t or inside showResponse is routed
                            // into the observer's error path, so it is handled like a failed
                            // request.
                            onError(e)
                        }
                    }

                })
    }

    /**
     * 提交评论
     */
    fun submitComment(body: MyCommentBody, loadType: Int = -1) {
        // Uses a plain RxCommonObserver, so error reporting is done by the override below, and
        // loadType is passed to the view on both success and failure.
        apiService.submitComment(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs before the view is told, so the base observer's own
                        // error handling always happens first.
                        super.onError(e)
                        // A BaseException is passed on unchanged, while any other Throwable, for
                        // example an IOException from the network layer, is converted by
                        // handleError. The view therefore gets either the original BaseException
                        // or what handleError builds from e.
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        mRealView?.showError(mException, loadType)
                    }
                })
    }

    /**
     * 获取评论列表
     */
    fun getCookingCommentList(params: HashMap<String, Any>, loadType: Int = -1) {
        // params is sent exactly as the caller filled it. Paging or filter keys are entirely up to
        // the caller, and the list response reaches the view only under loadType.
        apiService.getCookingCommentList(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        mRealView?.showError(mException, loadType)
                    }
                })
    }

    /**
     * 点赞
     */
    fun submitThumbUp(body: ThmubUpBody, loadType: Int = -1) {
        apiService.submitThumbUp(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            // Failures inside showResponse re-enter this observer's onError, which
                            // reports them without loadType.
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        // The one-argument showError is used here, so loadType reaches the view
                        // only on success. The same holds for cancelThumbUp, getFavoriteStatus and
                        // learnStatistic.
                        mRealView?.showError(mException)
                    }
                })
    }

    /**
     * 取消点赞
     */
    fun cancelThumbUp(body: ThmubUpBody, loadType: Int = -1) {
        // Sends the same ThmubUpBody type as submitThumbUp to the cancel endpoint. If the caller
        // passes a different loadType, the view can tell a cancel result from a like result on
        // success.
        apiService.cancelThumbUp(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        mRealView?.showError(mException)
                    }
                })
    }

    /**
     * 点击购买
     */
    fun buyCourse(body: CoursePayBody, loadType: Int = -1) {
        // Both outcomes carry loadType. A caller that passes one code here and another to
        // payCourse can tell purchase results from payment results.
        apiService.buyCourse(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        mRealView?.showError(mException, loadType)
                    }
                })
    }

    /**
     * 课程支付
     */
    fun payCourse(body: PayBody, loadType: Int = -1) {
        apiService.payCourse(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        // Payment failures keep the caller's loadType, unlike the thumbs-up and
                        // favorite calls.
                        mRealView?.showError(mException, loadType)
                    }
                })
    }

    /**
     * 用户是否收藏课程
     */
    fun getFavoriteStatus(body: CourseFavoriteBody, loadType: Int = -1) {

        apiService.getFavoriteStatus(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        // A failed favorite lookup reaches the view without loadType, so only the
                        // successful status is tagged with the caller's code.
                        mRealView?.showError(mException)
                    }
                })
    }

    /**
     * 课程播放统计
     */
    fun learnStatistic(body: StatisticBody, loadType: Int = -1) {
        // The chain is built with the transformData() and applySchedulers() in scope instead of
        // mRealView?.transformData(). The transformer and threading setup therefore do not go
        // through the view.
        apiService.learnStatistic(body)
                .compose(transformData())
                .compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        mRealView?.showError(mException)
                    }
                })
    }


    /**
     * 提交视频播放进度
     */
    fun submitProgress(body: RecordProgressBody) {

        // Built like learnStatistic, but nothing here reaches the view on either outcome.
        apiService.submitProgress(body)
                .compose(transformData())
                .compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            // Only a Boolean payload equal to true fires the event. For example,
                            // false or a String such as "ok" sends nothing.
                            if (t.get() is Boolean && t.get() == true) {
                                // 提交成功后发送进度更新事件
                                EB.send(COURSE_PLAYER_TYPE, COURSE_PLAYER_PROGRESS_SUCCESS)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        // Failure is only logged. The view is not informed, no event is sent, and
                        // the progress body is not resent from here.
                        LogUtils.e("播放进度提交失败-------------")
                    }
                })

    }

    /**
     * 获取用户账户余额
     */
    fun getBalanceCount() {
        // Takes no loadType. Both outcomes use the fixed GET_BALANCE code, so the view routes
        // balance results the same way no matter which caller asked.
        apiService.getBalance()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), GET_BALANCE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        mRealView?.showError(mException, GET_BALANCE)
                    }
                })
    }

    /**
     * 获取当前用户vip状态信息
     */
    fun getVipStatus() {
        // The VIP server is obtained from ProvideEvaluateApiServer on every call rather than from
        // the injected apiService.
        ProvideEvaluateApiServer.provideVipThroughTrainServer().getState()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            // The literal 16384 is the request code for both outcomes here.
                            // getStateWithRights uses the same literal, so a view handling that
                            // code receives results from either method.
                            mRealView?.showResponse(t.get(), 16384)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        mRealView?.showError(mException, 16384)
                    }
                })
    }

    /**
     * 获取在训状态及权益
     */
    fun getStateWithRights(params: HashMap<String, Any>) {
        // params is forwarded unchanged to the VIP server's getStateWithRights. Results and errors
        // come back under the same 16384 code as getVipStatus.
        ProvideEvaluateApiServer.provideVipThroughTrainServer().getStateWithRights(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<*>>() {

                    override fun onNext(t: Optional<*>) {
                        try {
                            mRealView?.showResponse(t.get(), 16384)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val mException = if (e is BaseException) {
                            e
                        } else {
                            handleError(e)
                        }
                        // Errors keep the 16384 code, so a failure here and a failure in
                        // getVipStatus arrive at the view identically.
                        mRealView?.showError(mException, 16384)
                    }
                })
    }
}
