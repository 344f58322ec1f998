/*
 * Drives the group home and community screens by sending GroupApiService requests and passing
 * their results to an IGroupHomeView. Every method builds the same RxJava chain: the service call,
 * then the view's transformData transformer, then an observer that unwraps the Optional payload.
 * Section loads go back through showResponse, tagged either with a fixed GROUP_HOME_* code or with
 * the caller's loadType, and their failures go through showError as a BaseException. Membership
 * and like actions instead pass results to a caller lambda, and on failure show a toast only for
 * error codes of 1000 or more. The only shared state is the view reference from BasePresenter,
 * read at each callback with a null-safe call, so view calls are skipped while mRealView is null.
 */
package com.valdaren.module_group.presenter

import com.blankj.utilcode.util.ToastUtils
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_group.commom.GROUP_HOME_BANNER_CODE
import com.valdaren.module_group.commom.GROUP_HOME_HOT_GROUP_CODE
import com.valdaren.module_group.commom.GROUP_HOME_MY_JOIN_CODE
import com.valdaren.module_group.commom.GROUP_HOME_POPULAR_CODE
import com.valdaren.module_group.commom.GROUP_HOME_TRENDS_CODE
import com.valdaren.module_group.model.ExitGroupBody
import com.valdaren.module_group.model.CommunityTopicModel
import com.valdaren.module_group.model.GroupModel
import com.valdaren.module_group.model.HomeHotGroupInfo
import com.valdaren.module_group.model.HomeMyJoinInfo
import com.valdaren.module_group.model.HomeTopicInfo
import com.valdaren.module_group.model.NewestTopicInfo
import com.valdaren.module_group.model.PopularGroupEntitiy
import com.valdaren.module_group.net.GroupApiService
import com.valdaren.module_group.ui.views.IGroupHomeView
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.model.ThmubUpBody
import retrofit2.http.QueryMap
import javax.inject.Inject

/**
 * The service comes from injection, and the presenter keeps no request state of its own, so calls
 * may overlap. Results arrive in whatever order the responses complete, and the tag or loadType
 * passed with each one is what keeps them apart.
 */
class GroupHomePresenter @Inject constructor(
        var apiService: GroupApiService
) : BasePresenter<IGroupHomeView>() {

    /**
     * @desc 获取首页广告列表
     */
    fun getBannerInfos(params: HashMap<String, Any>, loadType: Int = -1) {
        // The params map is handed to the service as is. The loadType argument plays no part in
        // this chain, so banner results always carry the fixed banner tag.
        apiService.getBannerInfos(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<ArrayList<CommonBannerInfo>>>() {

                    override fun onNext(value: Optional<ArrayList<CommonBannerInfo>>) {
                        // value.get() may yield null for an empty payload. That null is passed to
                        // showResponse unchanged, so the view must accept a null body for this
                        // tag.
                        try {
                            var body: ArrayList<CommonBannerInfo>? = value.get()
                            // GROUP_HOME_BANNER_CODE is the fixed tag for the banner list. The home
                            // requests use one GROUP_HOME_*_CODE per section, and the view
                            // dispatches on that number.
                            mRealView?.showResponse(body, GROUP_HOME_BANNER_CODE)
                        } catch (e: Exception) {
                            // Exceptions thrown inside onNext, including any thrown by the view
                            // while rendering, are sent into this observer's own onError. They are
                            // then reported like network failures rather than escaping the Rx
                            // callback.
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base observer's handling runs first, before the error is mapped and
                        // shown.
                        super.onError(e)
                        // A BaseException is kept as it is, and any other Throwable is converted
                        // with handleError. showError therefore always receives a BaseException.
                        val baseException = e as? BaseException ?: e.handleError()
                        mRealView?.showError(baseException)
                    }
                })
    }


    /**
     * @desc 获取首页热门群组列表
     */
    fun getHomeHotGroupInfos() {
        // This request takes no parameters. Its result is tagged with the fixed hot group code, so
        // repeat calls are indistinguishable to the view.
        apiService.getHomeHotGroupInfos()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<HomeHotGroupInfo>>() {

                    override fun onNext(value: Optional<HomeHotGroupInfo>) {
                        try {
                            var body: HomeHotGroupInfo? = value.get()
                            // GROUP_HOME_HOT_GROUP_CODE tags the hot group list; the view tells the
                            // sections apart by the tag.
                            mRealView?.showResponse(body, GROUP_HOME_HOT_GROUP_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        mRealView?.showError(baseException)
                    }
                })
    }


    /**
     * @desc 获取首页推荐群组话题列表
     */
    fun getHomeTopicInfos(@QueryMap params: HashMap<String, Any>) {
        // The @QueryMap annotation here is on a presenter parameter, not a Retrofit interface
        // method. The map simply passes through to apiService.getHomeTopicInfos.
        apiService.getHomeTopicInfos(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<HomeTopicInfo>>() {

                    override fun onNext(value: Optional<HomeTopicInfo>) {
                        try {
                            var body: HomeTopicInfo? = value.get()
                            // GROUP_HOME_TRENDS_CODE tags recommended topics. The newest and
                            // personal topic requests send the caller's loadType instead, so their
                            // values must not collide with the GROUP_HOME_*_CODE tags.
                            mRealView?.showResponse(body, GROUP_HOME_TRENDS_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        mRealView?.showError(baseException)
                    }
                })
    }

    /**
     * @desc 获取首页人气兴趣群组列表
     */
    fun getHomePopularGroups() {
        // This request has the same flow as the hot group request, but the body is a list of
        // PopularGroupEntitiy, which may be null when the Optional is empty.
        apiService.getHomePopularGroups()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<ArrayList<PopularGroupEntitiy>>>() {

                    override fun onNext(value: Optional<ArrayList<PopularGroupEntitiy>>) {
                        try {
                            var body: ArrayList<PopularGroupEntitiy>? = value.get()
                            // GROUP_HOME_POPULAR_CODE tags the popular interest groups; the view
                            // branches on the tag.
                            mRealView?.showResponse(body, GROUP_HOME_POPULAR_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        mRealView?.showError(baseException)
                    }
                })
    }

    /**
     * @desc 获取首页最新群组话题列表
     * @param loadType 加载方式，原样回传给视图
     */
    fun getHomeNewestTopicInfos(@QueryMap params: HashMap<String, Any>, loadType: Int = -1) {
        // The newest topics share the NewestTopicInfo type with the personal topic request. The
        // view can tell them apart only by the loadType each caller supplies.
        apiService.getHomeNewestTopicInfos(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<NewestTopicInfo>>() {

                    override fun onNext(value: Optional<NewestTopicInfo>) {
                        try {
                            var body: NewestTopicInfo? = value.get()
                            // The caller's loadType replaces a fixed tag here. For example, a
                            // caller passing a paging value gets that same value back with the
                            // body, and the default is -1.
                            mRealView?.showResponse(body, loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        // Unlike the fixed-tag sections, the error also carries loadType, so the
                        // view can tell which load failed.
                        mRealView?.showError(baseException, loadType)
                    }
                })
    }

    /**
     * @desc 获取首页基于关注推荐但没有加入的群组列表
     */
    fun getHomeFocusNotJoinGroups(loadType: Int = -1) {
        // The result is a PopularGroupEntitiy list, the same type as the popular groups. The view
        // receives it under the caller's loadType rather than GROUP_HOME_POPULAR_CODE.
        apiService.getHomeFocusNotJoinGroups()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<ArrayList<PopularGroupEntitiy>>>() {

                    override fun onNext(value: Optional<ArrayList<PopularGroupEntitiy>>) {
                        try {
                            var body: ArrayList<PopularGroupEntitiy>? = value.get()
                            mRealView?.showResponse(body, loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        // The error is shown without loadType, so the view gets it through the
                        // single-argument showError.
                        mRealView?.showError(baseException)
                    }
                })
    }

    /**
     * @desc 获取全部群组列表
     * @param loadType 加载方式，原样回传给 result
     */
    fun getAllJoinedGroups(@QueryMap params: HashMap<String, Any>, loadType: Int = -1, result: (GroupModel, Int) -> Unit, error: (Throwable) -> Unit) {
        // Results and errors bypass the view entirely and go to the result and error lambdas. The
        // view is still used for the transformData transformer.
        apiService.getAllJoinedGroups(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<GroupModel>>() {

                    override fun onNext(value: Optional<GroupModel>) {
                        try {
                            // If the Optional is empty, the !! throws a NullPointerException. The
                            // catch sends it to onError, so error receives it and result is not
                            // called.
                            result(value.get()!!, loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        // Only the error lambda learns of the failure. Nothing is shown on the
                        // view from here.
                        error(baseException)
                    }
                })
    }

    /**
     * @desc 获取我加入的群组列表
     */
    fun getMyJoinGroupInfos(@QueryMap params: HashMap<String, Any>) {
        // This is the last fixed-tag section. Its body is a HomeMyJoinInfo, and the request is
        // driven by the query params given.
        apiService.getMyJoinGroupInfos(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<HomeMyJoinInfo>>() {

                    override fun onNext(value: Optional<HomeMyJoinInfo>) {
                        try {
                            var body: HomeMyJoinInfo? = value.get()
                            // GROUP_HOME_MY_JOIN_CODE tags the joined-group list and is the last of
                            // the fixed home tags.
                            mRealView?.showResponse(body, GROUP_HOME_MY_JOIN_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        mRealView?.showError(baseException)
                    }
                })
    }


    /**
     * @desc 获取发现（社区）页个人话题列表
     * @param loadType 加载方式，原样回传给视图
     */
    fun getHomePersonalTopicInfos(@QueryMap params: HashMap<String, Any>, loadType: Int = -1) {
        // This chain has the same shape as getHomeNewestTopicInfos but calls a different endpoint.
        // Both the body and the error are returned under the caller's loadType.
        apiService.getHomePersonalTopicInfos(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<NewestTopicInfo>>() {

                    override fun onNext(value: Optional<NewestTopicInfo>) {
                        try {
                            var body: NewestTopicInfo? = value.get()
                            mRealView?.showResponse(body, loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        mRealView?.showError(baseException, loadType)
                    }
                })
    }


    /**
     * @desc 用户加入群组的权限校验
     */
    fun getJoinStatus(loadType: Int = -1) {
        // An RxProgressObserver is used here, built with the view and loadType. Because onError is
        // not overridden, failures are left to that observer's own handling.
        apiService.getJoinStatus()
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Optional<Boolean>>(mRealView, loadType) {
                    override fun onNext(value: Optional<Boolean>) {
                        try {
                            var body: Boolean? = value.get()
                            // A null Boolean from an empty Optional is passed through unchanged.
                            // It is not turned into false as it is in requestJoinGroup.
                            mRealView?.showResponse(body, loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

    /**
     * @desc 提交申请加入群组
     */
    fun requestJoinGroup(@QueryMap params: HashMap<String, Any>, callback: (Boolean) -> Unit) {
        // The outcome goes to callback rather than to the view. An empty payload counts as a
        // refused request.
        apiService.requestJoinGroup(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Optional<Boolean>>() {

                    override fun onNext(value: Optional<Boolean>) {
                        try {
                            // An empty Optional becomes false. The callback therefore always
                            // receives a non-null Boolean and runs once on each successful
                            // response.
                            callback(value.get() ?: false)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val baseException = e as? BaseException ?: e.handleError()
                        // The error is toasted only when error_code is 1000 or more. For example,
                        // code 1003 shows error_msg, while code 500 shows nothing. In neither case
                        // is the callback invoked, so the caller must not wait on it after a
                        // failure.
                        if (baseException.error_code.toInt() >= 1000) {
                            ToastUtils.showShort(baseException.error_msg)
                        }
                    }
                })
    }


    /**
     * @desc 点赞
     */
    fun submitThumbUp(body: ThmubUpBody, callback: (Long) -> Unit) {
        // The body is sent as the request payload. The Long result goes to callback and never to
        // the view.
        apiService.submitThumbUp(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Optional<Long>>() {
                
                override fun onNext(value: Optional<Long>) {
                    try {
                        // An empty payload becomes 0L, so the callback cannot tell a missing value
                        // from a real zero.
                        callback(value.get() ?: 0L)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
    
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException = e as? BaseException ?: e.handleError()
                    // This uses the same threshold as requestJoinGroup: codes of 1000 or more
                    // toast error_msg, and lower codes fail with no message and no callback.
                    if (baseException.error_code.toInt() >= 1000) {
                        ToastUtils.showShort(baseException.error_msg)
                    }
                }
            })
    }
    
    /**
     * @desc 取消点赞
     */
    fun cancelThumbUp(body: ThmubUpBody, callback: (Long) -> Unit) {
        // This mirrors submitThumbUp against the cancel endpoint and has the same fallback of 0L
        // and the same error rule.
        apiService.cancelThumbUp(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Optional<Long>>() {
                
                override fun onNext(value: Optional<Long>) {
                    try {
                        // As with submitThumbUp, an empty payload becomes 0L.
                        callback(value.get() ?: 0L)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
                
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException = e as? BaseException ?: e.handleError()
                    if (baseException.error_code.toInt() >= 1000) {
                        ToastUtils.showShort(baseException.error_msg)
                    }
                }
            })
    }
    
    /**
     * @desc 退出群组
     */
    fun exitGroup(body: ExitGroupBody, callback: (Boolean) -> Unit) {
        // Leaving a group reports its result through callback. An empty payload becomes false, and
        // a failure below code 1000 produces no toast and no callback.
        apiService.exitGroup(body)
            .compose(mRealView?.transformData())
            .subscribe(object : RxCommonObserver<Optional<Boolean>>() {
                
                override fun onNext(value: Optional<Boolean>) {
                    try {
                        callback(value.get() ?: false)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
                
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val baseException = e as? BaseException ?: e.handleError()
                    // The toast threshold is the same as in the other action methods, so a change
                    // to the error-code rule has to be made in all four places.
                    if (baseException.error_code.toInt() >= 1000) {
                        ToastUtils.showShort(baseException.error_msg)
                    }
                }
            })
    }

    /**
     * @desc 获取推荐话题列表
     * @param loadType 加载方式，交给进度观察者使用并回传给视图
     */
    fun getCommunityRecommendTopics(params: HashMap<String, Any>, loadType: Int = -1) {
        // The params map is passed straight to the service, and the result is a
        // CommunityTopicModel rather than one of the NewestTopicInfo types.
        apiService.getCommunityRecommendTopics(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Optional<CommunityTopicModel>>(mRealView, loadType) {

                    override fun onNext(value: Optional<CommunityTopicModel>) {
                        try {
                            val body: CommunityTopicModel? = value.get()
                            // The body, which may be null, returns to the view under the caller's
                            // loadType, with -1 as the default.
                            mRealView?.showResponse(body, loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

}
