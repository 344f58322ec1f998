/*
 * Loads the data behind a home screen from many backend services and passes each result to an
 * IHomeView, tagged with an integer code so that one view callback can serve every request. Most
 * fetch methods build a request, apply a transformer and subscribe with an RxCommonObserver. On
 * success they unwrap the Optional payload into showResponse. On failure they turn the error into
 * a BaseException for showError under the same code. Besides the fetches, the class reads and
 * writes one cached personal-info record and returns a personal-details Observable that callers
 * subscribe to themselves.
 */
package com.valdaren.discover.presenter

import com.valdaren.api.entity.PersonalInfoVO
import com.valdaren.api.provider.ProvideCooperationApiServer
import com.valdaren.api.provider.ProvideEvaluateApiServer
import com.valdaren.api.provider.ProvideMallApiServer
import com.valdaren.api.provider.ProvideNutritionApiServer
import com.valdaren.api.provider.ProvidePlatformSupportApiServer
import com.valdaren.api.provider.ProvidePlatformUserApiServer
import com.valdaren.api.provider.ProvideSearchApiServer
import com.valdaren.database.DAOManager
import com.valdaren.discover.common.HOME_BANNER
import com.valdaren.discover.common.HOME_GUIDE_QUESTIONNAIRE
import com.valdaren.discover.common.HOME_HRONIC_ILLNESS
import com.valdaren.discover.common.HOME_JUMP_STORE_TYPE
import com.valdaren.discover.common.HOME_MARQUEE
import com.valdaren.discover.common.HOME_WOMAN_INFO_DETAIL
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.IHomeView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.HOME_VIP_STATUS_CODE
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.common.extensions.applySchedulers
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.utils.CommonCacheHelper
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.composeMain2
import io.reactivex.Observable
import javax.inject.Inject
import com.valdaren.module_core.model.Optional

/**
 * Built by injection with DiscoverApiService for some endpoints, while other endpoints come from
 * static Provide*ApiServer factories. Every call on the inherited mRealView uses ?., so a
 * showResponse or showError issued while no view is attached does nothing.
 */
class HomePresenter @Inject
constructor(val apiService: DiscoverApiService) : BasePresenter<IHomeView>() {

    // The one key shared by provideCachePersonalDetails and cacheUserInfo, so a value written by
    // one is what the other reads back.
    private val cacheKey = "key_userinfo_cache"

    /**
     * 需求引导问卷
     */
    fun getDemandGuideQuestionnaire() {
        // Uses the view's own transformData() rather than the presenter's
        // transformData()/applySchedulers() pair used elsewhere. Both the result and any failure
        // are tagged HOME_GUIDE_QUESTIONNAIRE.
        apiService.getDemandGuideQuestionnaire().compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        // The payload is expected to be an Optional. Any other type throws
                        // ClassCastException here, and the catch passes it to this observer's
                        // onError, so the view gets showError with the same code instead of the
                        // exception escaping onNext.
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_GUIDE_QUESTIONNAIRE)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // An existing BaseException is kept as it is and anything else is wrapped
                        // by handleError, so showError always receives a BaseException.
                        // super.onError runs first, so the base observer's own handling still
                        // happens.
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_GUIDE_QUESTIONNAIRE)
                    }
                })
    }

    // Reports a click on a search hot word. The Boolean answer is checked but nothing is
    // forwarded, and a failure is converted but not shown, so neither outcome reaches the view.
    fun clickHotWords(params: HashMap<String, Any>) {
        ProvidePlatformSupportApiServer.provideSearchHotWordsServer()
                .click(params).compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {

                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            // Checking the type before the cast means a null or non-Boolean
                            // payload passes without throwing, instead of going to onError.
                            if (response.get() is Boolean) {
                                val status = response.get() as Boolean
                                if (status) {

                                }
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException) ?: handleError(e)
                    }
                })
    }

    fun getBannerData(params: HashMap<String, Any>) {
        // Banner request to DiscoverApiService. The params map is sent unchanged, and both
        // outcomes are tagged HOME_BANNER.
        apiService.getBannerInfos(params)
                .compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_BANNER)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_BANNER)
                    }
                })
    }

    fun getHomeChronicIllnessData(params: HashMap<String, Any>) {
        // Chronic-illness section, taken from the listIndex endpoint of the shop-select service
        // and tagged HOME_HRONIC_ILLNESS.
        ProvideCooperationApiServer.provideShopSelectSServer()
                .listIndex(params).compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_HRONIC_ILLNESS)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_HRONIC_ILLNESS)
                    }
                })
    }

    fun getWomanInfosDetail(params: HashMap<String, Any>) {
        // Detail request to the woman-info service through the view's transformer. Results and
        // errors carry HOME_WOMAN_INFO_DETAIL.
        ProvideEvaluateApiServer.provideWomanInfosServer().detail(params).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_WOMAN_INFO_DETAIL)
                        } catch (e: Exception) {
                            onError(e)

                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_WOMAN_INFO_DETAIL)
                    }
                })
    }

    fun getStoreAction(params: HashMap<String, Any>) {
        // Fetches a simple merchant record for a store jump. The view receives it under
        // HOME_JUMP_STORE_TYPE and decides where to go.
        ProvideCooperationApiServer.provideMerchantsServer().getSimpleMerchantVO(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_JUMP_STORE_TYPE)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_JUMP_STORE_TYPE)
                    }
                })
    }

    // The caller chooses actionId, so the same recommendation request can feed different lists.
    // For example, calls with ids 1 and 2 arrive as showResponse(data, 1) and showResponse(data,
    // 2), and the view can tell them apart only by that id. Errors carry the same id.
    fun getArticleFlowData(params: HashMap<String, Any>, actionId: Int) {
        ProvideSearchApiServer.provideAdvisoryServer().recommend(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), actionId)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, actionId)
                    }
                })
    }

    fun getMarqueeData(params: HashMap<String, Any>) {
        // Marquee content comes from the listPage endpoint of the waterfalls service and is tagged
        // HOME_MARQUEE.
        ProvideNutritionApiServer.provideMainWaterfallsServer()
                .listPage(params).compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_MARQUEE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_MARQUEE)
                    }
                })
    }

    /**
     * 需求画像信息 获取接口
     */
    fun getDemandStatus(success: (Boolean) -> Unit, error: () -> Unit) {
        // Unlike the other fetches, this one reports through the caller's callbacks rather than
        // the view. So the caller, not IHomeView, decides what happens on success or failure.
        ProvidePlatformUserApiServer.provideUserDemanDPortrayalsServer().status()
                .compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            // The nullable cast accepts a null payload, and status == true then
                            // maps true to true and maps false or null to false. A payload of
                            // another type, such as a String, throws, goes through onError and
                            // ends in error().
                            val status = response.get() as Boolean?
                            success(status == true)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        (e as? BaseException) ?: handleError(e)
                        // error() gets no exception and no message, so the caller learns only that
                        // the status could not be read. Both a network failure and a bad payload
                        // lead here.
                        error()
                    }
                })
    }

    fun getVipStatus() {
        // VIP state request with no parameters, through the presenter's transformData() and
        // applySchedulers(). Results and errors carry HOME_VIP_STATUS_CODE.
        ProvideEvaluateApiServer.provideVipThroughTrainServer().getState()
                .compose(transformData()).compose(applySchedulers()).subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_VIP_STATUS_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_VIP_STATUS_CODE)
                    }
                })
    }

    // 获取营养师学员信息
    fun getStateWithRights(params: HashMap<String, Any>) {
        // Shares HOME_VIP_STATUS_CODE with getVipStatus, so if both run, the view cannot tell
        // which call produced a given response or error. This one takes params and uses the view's
        // transformer.
        ProvideEvaluateApiServer.provideVipThroughTrainServer()
                .getStateWithRights(params).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), HOME_VIP_STATUS_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, HOME_VIP_STATUS_CODE)
                    }
                })
    }


    // Does not subscribe. It returns the composed observable, and the caller handles the BaseModel
    // result and any error itself.
    fun providePersonalDetails(): Observable<BaseModel<PersonalInfoVO>> {

        // loginUserInfo is used with no null check, so a logged-in user record must exist before
        // this is called. The user id is converted to a String to form the request argument.
        val userInfo = DAOManager.getInstance().getLoginServ().loginUserInfo
        // Composes the view's bindToLife() and then composeMain2(), instead of the transformData()
        // chain used by the other requests.
        return ProvideNutritionApiServer.providePersonalCenterServer()
                .get(userInfo.getUserId().toString() + "")
                .compose(mRealView?.bindToLife()).composeMain2()

    }
    // Expert list request. It uses the literal code 4113 instead of a named constant, so the view
    // must check for that exact number in both showResponse and showError.
    fun getProfressors(){
        apiService.getProfressors().compose(mRealView?.transformData())
            .subscribe(object :RxCommonObserver<Any>(){
                override fun onNext(t: Any) {
                    try {
                        var response=t as Optional<*>
                        mRealView?.showResponse(response.get(),4113)
                    }catch (t:Exception){
                        onError(t)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Same conversion as the other observers, written as a when: a BaseException
                    // passes through and anything else goes through handleError.
                    var t=when(e){
                        is BaseException->e
                        else ->handleError(e)
                    }
                    mRealView?.showError(t, 4113)
                }
            })
    }

    fun provideCachePersonalDetails(): PersonalInfoVO? {
        // Reads the PersonalInfoVO stored under cacheKey. The result is nullable, so callers must
        // handle the case where nothing has been cached.
        return CommonCacheHelper.getInstance().loadData(cacheKey, PersonalInfoVO::class.java)
    }

    fun cacheUserInfo(data: PersonalInfoVO? = null) {
        // Stores data under cacheKey. Called with no argument, it passes null to cacheData, and
        // what that does is decided by CommonCacheHelper.
        CommonCacheHelper.getInstance().cacheData(cacheKey, data)
    }

    /**
     * 首页推荐服务列表
     *
     * @param params
     * @param actionId
     */
    fun getStoreSorts(params: HashMap<String, Any>, actionId: Int) {
        // Recommended service list, one page from the merchant service-config endpoint, tagged
        // with the caller's actionId.
        ProvideCooperationApiServer.provideMerchantServiceConfigsServer()
                .listPage(params).compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), actionId)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, actionId)
                    }
                })
    }

    /**
     * 首页精选内容列表
     *
     * @param params
     * @param actionId
     */
    fun getHomeStoreList(params: HashMap<String, Any>, actionId: Int) {
        // Featured shops by classification from DiscoverApiService, through the view's transformer
        // and tagged with the caller's actionId.
        apiService.listShopByClassify(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), actionId)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, actionId)
                    }
                })
    }

    /**
     * 首页为您精选产品  品牌列表
     *
     * @param params
     * @param actionId
     */
    fun getHomeStoreEStoreList(params: HashMap<String, Any>, actionId: Int) {
        // Product and brand list, one page from the examination-centers service, through the
        // view's transformer and tagged with actionId.
        ProvideCooperationApiServer.provideExaminationCentersServer()
                .listPage(params).compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), actionId)
                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, actionId)
                    }
                })
    }

    /**
     * 备孕产品
     */
    fun getHolyProduct(actionId: Int) {
        // Product request with no parameters. The caller supplies actionId, so the view can place
        // the result in whichever section asked for it.
        ProvideMallApiServer.provideProductsServer()
                .getHolyProduct()
                .compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), actionId)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, actionId)
                    }
                })
    }

//  网易七鱼客服
    fun getThirdLoginWyLogin(params: HashMap<String, Any>,actionId: Int){
        // Sends params to the wyLogin endpoint of the third-party login service. The answer
        // reaches the view under actionId, and failures go to showError with the same id.
        ProvidePlatformUserApiServer.provideUserThirdLoginsServer()
                .wyLogin(params)
                .compose(transformData()).compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            val response = t as Optional<*>
                            mRealView?.showResponse(response.get(), actionId)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = (e as? BaseException) ?: handleError(e)
                        mRealView?.showError(error, actionId)
                    }
                })
    }

}
