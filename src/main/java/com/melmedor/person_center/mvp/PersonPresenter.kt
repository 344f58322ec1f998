/*
 * Backs the personal-center screen with login state, role checks, cached profile data, and the
 * profile, verification-status and third-party login requests. isLogin starts from the stored
 * login service and is overridden by loginStatus. handleEvent sets loginStatus from login and
 * logout events, and those same events update the header view and the profile cache.
 * providePersonalDetails and searchCheCkStatus return observables bound to the view's lifecycle
 * for the caller to subscribe to. getThirdLoginWyLogin subscribes itself and reports through
 * showResponse or showError, using the caller's type code.
 */
package com.melmedor.person_center.mvp

import com.valdaren.api.entity.CheckInfoVO
import com.valdaren.api.entity.PersonalInfoVO
import com.valdaren.api.entity.UserRole
import com.valdaren.api.provider.ProvideNutritionApiServer
import com.valdaren.api.provider.ProvidePlatformUserApiServer
import com.valdaren.database.DAOManager
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.common.utils.SPreference
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.EVENT_CODE
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.NoticeChangeEvent
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.ErrorConsumer
import com.valdaren.network.http.transform.composeMain2
import com.valdaren.shopping.cache.CacheHelper
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PersonPresenter @Inject constructor() : BasePresenter<IPersonCenterView>() {

    private val cacheKey = "key_userinfo_cache"
    private var mChatAccountCache by SPreference("chat_account_cache", "account", "")
    /**
     * Null until the first login event arrives through handleEvent.
     */
    private var loginStatus: Boolean? = null

     val isLogin: Boolean
        get() {
            var isLogin = DAOManager.getInstance().getLoginServ().isLogin()
            // The override applies only when the stored state says logged in. Stored true with
            // loginStatus false (after a logout event) gives false. Stored false with loginStatus
            // true still gives false.
            if (isLogin && null != loginStatus) {
                isLogin = loginStatus?:true
            }
            return isLogin
        }

    private var userRoles: List<UserRole>? = null


    fun getTouristFlag(): Int {
        val userInfo = DAOManager.getInstance()?.loginServ?.getLoginUserInfo()
        // Returns 0 when the login service or its user info is null.
        return userInfo?.getTouristFlag() ?: 0
    }

    fun setUserRoles(userRoles: List<UserRole>?) {
        this.userRoles = userRoles
    }

    fun  isUserRoles(roles: String): Boolean {
        // Needs an exact role match. Returns false when setUserRoles was never called, was given
        // null, or was given an empty list.
        return userRoles?.any { it.role == roles } ?: false
    }

    //设置登录状态
    private fun onLoginChange(isLogin: Boolean) {
        this.loginStatus = isLogin
    }

    //缓存用户信息
    fun cacheUserInfo(data: PersonalInfoVO? = null) {
        // On logout this is called with no argument, so null is passed to cacheData under the same
        // key.
        CacheHelper.getInstance().cacheData(cacheKey, data)
    }


    //个人信息接口
    fun providePersonalDetails(): Observable<BaseModel<PersonalInfoVO>> {
        DAOManager.getInstance().getLoginServ().getLoginUserInfo()
        // Errors if no item arrives within 30 seconds. The chain is bound to the view's lifecycle,
        // and errors go to ErrorConsumer before reaching the subscriber.
        val doOnError = ProvideNutritionApiServer.providePersonalCenterServer()
            .self()
            .timeout(30, TimeUnit.SECONDS)
            .compose(mRealView?.bindToLife())?.doOnError(ErrorConsumer())
        return doOnError!!.composeMain2()
    }

    //从缓存读个人信息
    fun provideCachePersonalDetails(): PersonalInfoVO? {
        return CacheHelper.getInstance().loadData(cacheKey, PersonalInfoVO::class.java)
    }

    //获取个人认证信息
    fun searchCheCkStatus(): Observable<BaseModel<CheckInfoVO>>{
        // Same chain as providePersonalDetails, but with no timeout.
        val doOnError = ProvidePlatformUserApiServer.provideUserCheCkInfosServer()
            .searchCheCkStatus()
            .compose(mRealView?.bindToLife())
            ?.doOnError(ErrorConsumer())
        return doOnError!!.composeMain2()
    }

    fun handleEvent(eventItem: LoginChangeEvent) {
        // On logout, the local state is set to logged out, the header is cleared, and null is
        // passed to cacheUserInfo. A NoticeChangeEvent built with zeros is then posted.
        if (eventItem.code == EVENT_CODE.CODE_LOGIN_OUT) {
            onLoginChange(false)
            mRealView?.updateHeaderView(null)
            cacheUserInfo()
            EventBus.getDefault().post(NoticeChangeEvent(0,0))
        } else if (eventItem.code == EVENT_CODE.CODE_LOGIN_SUCCESS) {
            onLoginChange(true)
            // The header is rebuilt from only the image, name and nickname carried by the event.
            // Each field is null when the event has no userInfo. Any other event code is ignored.
            val vo = PersonalInfoVO()
            vo.userImg = eventItem.userInfo?.userImg
            vo.userName = eventItem.userInfo?.userName
            vo.userNickName = eventItem.userInfo?.userNickName
            mRealView?.updateHeaderView(vo)
        }
    }
    //三方登录
    fun getThirdLoginWyLogin(params: HashMap<String, Any>,type: Int){
         ProvidePlatformUserApiServer.provideUserThirdLoginsServer()
            .wyLogin(params)
             .compose(mRealView?.transformData())?.subscribe(object : RxCommonObserver<Any>(){
                 override fun onNext(t: Any) {
                     try {
                         val responseBean = t as Optional<Any?>
                         mRealView?.showResponse(responseBean.get(), type)
                     } catch (e: Exception) {
                         onError(e)
                     }
                 }
                 override fun onError(e: Throwable) {
                     super.onError(e)
                     val baseException = if (e is BaseException) e else e.handleError()
                     mRealView?.showError(baseException, type)
                 }
             })
     }

}
