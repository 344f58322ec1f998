/*
 * Loads help-center content for the customer-service screen: a keyword list, help categories, and
 * a paged list of questions by type. Each method sends a GET through the shared HttpClient and
 * maps the body with asObject or asList. The result then passes through the view's transformData.
 * The unwrapped Optional value goes to showResponse with a request code, so one view callback can
 * tell the three results apart.
 */
package com.melmedor.person_center.mvp

import com.melmedor.person_center.entity.HelperCategoryEntity
import com.melmedor.person_center.entity.HelperQuestionKeys
import com.melmedor.person_center.entity.HelperQuestionModel
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.transform.asList
import com.valdaren.network.http.transform.asObject
import javax.inject.Inject

class CustomerServicePresenter @Inject constructor() : BasePresenter<ICustomerServiceView>() {

    fun getHomeKeyWords() {
        HttpClient.client.get("/cms/[api_version]/pb/nutrition-librarys/action/listPage").asObject(HelperQuestionKeys::class.java).compose(mRealView?.transformData())?.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                // The cast assumes transformData emits an Optional. An exception from the cast or
                // from showResponse is sent to this observer's onError, so the view gets it
                // through showError.
                try {
                    val responseBean = t as Optional<Any?>
                    mRealView?.showResponse(responseBean.get(), GET_HELPER_KEYWORD)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                // super.onError runs first so the base observer's own handling still happens. An
                // existing BaseException passes through unchanged; any other throwable is
                // converted with handleError before reaching showError.
                super.onError(e)
                val baseException = if (e is BaseException) e else e.handleError()
                mRealView?.showError(baseException)
            }
        })
    }

    fun getHelperTypes() {
        // Same flow as getHomeKeyWords, but the body is mapped as a list of HelperCategoryEntity,
        // and the result is tagged GET_HELPER_CATEGORIES.
        HttpClient.client.get("/cms/[api_version]/pb/help-types/action/findAll").asList(HelperCategoryEntity::class.java).compose(mRealView?.transformData())?.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    val responseBean = t as Optional<Any?>
                    mRealView?.showResponse(responseBean.get(), GET_HELPER_CATEGORIES)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                val baseException = if (e is BaseException) e else e.handleError()
                mRealView?.showError(baseException)
            }
        })
    }

    /**
     * The caller's loadType serves as the request code for showResponse and is also handed to
     * RxProgressObserver. No onError is overridden here, so failures are handled entirely by
     * RxProgressObserver, unlike the other two methods.
     */
    fun getHelperQuestionByType(params: MutableMap<String, String>, loadType: Int) {
        HttpClient.client.get("/cms/[api_version]/pb/help-detailss/action/list-page", params).asObject(HelperQuestionModel::class.java).compose(mRealView?.transformData())?.subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
            override fun onNext(t: Any) {
                try {
                    val responseBean = t as Optional<Any?>
                    mRealView?.showResponse(responseBean.get(), loadType)
                } catch (e: Exception) {
                    onError(e)
                }
            }
        })
    }

}
