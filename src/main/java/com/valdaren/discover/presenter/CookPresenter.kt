/*
 * Wraps each request of DiscoverApiService in an RxJava subscription and passes the outcome to the
 * attached ICookView. Every method takes the same path. It calls the service, composes the view's
 * transformData(), unwraps the emitted Optional and hands its value to showResponse along with a
 * code that tells the view which request answered. Banner, hot-list, detail, nutrition and shop
 * requests report under a fixed constant, while list, comment and thumb-up requests echo the
 * caller's loadType so one view can route several results. Every view call goes through
 * mRealView?, so it is skipped while mRealView is null.
 */
package com.valdaren.discover.presenter

import com.valdaren.discover.common.COOKING_BANNER_CODE
import com.valdaren.discover.common.COOKING_INFO_INFO_CODE
import com.valdaren.discover.common.COOKING_INFO_NUTRITION_CODE
import com.valdaren.discover.common.COOKING_OTHER_CODE
import com.valdaren.discover.common.INGREDIENT_INFO_SHOP_CODE
import com.valdaren.discover.model.IngredientIdBody
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.ICookView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.model.ThmubUpBody

import javax.inject.Inject

/**
 * 烹饪presenter
 */
class CookPresenter @Inject constructor(var apiService: DiscoverApiService):BasePresenter<ICookView>(){

    /**
     * 查询banner
     */
    fun getBannerInfos(params: Map<String, Any?>, loadType: Int = -1) {
        apiService.getBannerInfos(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    // The emitted item is cast to Optional, and any other kind of item throws a
                    // ClassCastException. That exception is caught and routed through this
                    // observer's onError, so a reply of the wrong kind reaches the view as an
                    // error instead of escaping onNext.
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),COOKING_BANNER_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    // super.onError runs first, so RxCommonObserver's own handling happens before
                    // the view is told. A BaseException is passed through as is and any other
                    // Throwable is converted with handleError. Banner errors carry no request
                    // code.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError())
                    }
                })
    }

    /**
     * 查询热门推荐
     */
    fun getCookingListByHot(loadType: Int = -1) {
        // Hot recommendations always report under COOKING_OTHER_CODE, so the view can tell them
        // apart from banner and list replies that arrive through the same showResponse.
        apiService.getCookingListByHot()
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),COOKING_OTHER_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError())
                    }
                })
    }

    /**
     * 查询食谱列表
     */
    fun getCookingList(params: Map<String, Any?>, loadType: Int = -1) {
        // Recipe lists echo loadType in both showResponse and showError. A caller that passes one
        // code for refresh and another for load-more can therefore tell which page succeeded or
        // failed. With the default, both paths report -1.
        apiService.getCookingList(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                           val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError(),loadType)
                    }
                })
    }


    /**
     * 配菜分类分页列表
     */
    fun getCookingClassifyList(params: Map<String, Any?>, loadType: Int = -1) {
        // This request subscribes with RxProgressObserver, given the view and loadType, and
        // defines no onError of its own. Stream errors and the cast failure caught below are both
        // handled by that observer's onError.
        apiService.getClassifyList(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView,loadType){
                    override fun onNext(t: Any?) {
                        try {
                           val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }


    /**
     *根据菜品分类查询菜品的所有信息列表
     */
    fun getClassifyCookingList(params: Map<String, Any?>, loadType: Int = -1) {
        // Like the classify list above, this uses the caller's loadType for the success code and
        // leaves error handling to RxProgressObserver.
        apiService.getClassifyCookingList(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView,loadType){
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional=t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }




    /**
     * 查询烹饪食谱详情
     */
    fun getCookingInfo(kid: Long, loadType: Int = -1) {
        // Detail data always goes out under COOKING_INFO_INFO_CODE. Here loadType reaches only the
        // RxProgressObserver constructor, never showResponse.
        apiService.getCookingInfo(kid)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView,loadType){
                    override fun onNext(t: Any?) {
                        try {
                          val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),COOKING_INFO_INFO_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

    /**
     * 查询食材详情营养成份
     */
    fun getIngInfoNutritional(params: Map<String, Any?>, loadType: Int = -1) {
        // Nutrition data reports under COOKING_INFO_NUTRITION_CODE, so a detail screen can run it
        // alongside getCookingInfo and still keep the two replies apart.
        apiService.getIngInfoNutritional(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView,loadType){
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),COOKING_INFO_NUTRITION_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }



    /**
     *  食材详情关联商品信息
     */
    fun getIngInfoShop(body: IngredientIdBody, loadType: Int = -1  ) {
        // The request is sent with an IngredientIdBody object rather than a query map, and replies
        // come back under INGREDIENT_INFO_SHOP_CODE.
        apiService.getIngInfoShop(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxProgressObserver<Any>(mRealView,loadType){
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),INGREDIENT_INFO_SHOP_CODE)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }


    /**
     * 查询食谱评论列表
     */
    fun getCookingCommentList(params: Map<String, Any?>, loadType: Int = -1) {
        // Comment pages use RxCommonObserver, so failures reach showError with the caller's
        // loadType here instead of being handled by a progress observer.
        apiService.getCookingCommentList(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional= t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError(),loadType)
                    }
                })
    }

    /**
     * 提交评论
     */
    fun submitComment(body: MyCommentBody, loadType: Int = -1) {
        // Both the success and the failure of a submitted comment carry the caller's loadType,
        // which lets the view match the reply to the form it sent.
        apiService.submitComment(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional=t as Optional<*>
                                mRealView?.showResponse( tOptional.get(),loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError() ,loadType)
                    }
                })
    }



    /**
     * 查询评论回复列表
     */
    fun getCookingCommentChildInfo(params: Map<String, Any?>, loadType: Int = -1) {
        // Reply lists follow the same pattern as comment pages, so loadType must differ from the
        // one used for getCookingCommentList if both are loaded into the same view.
        apiService.getCookingCommentChildInfo(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                           val tOptional=t as Optional<*>
                           mRealView?.showResponse( tOptional.get(),loadType)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError() ,loadType)
                    }
                })
    }

    /**
     * 点赞
     */
    fun submitThumbUp(body: ThmubUpBody, loadType: Int = -1) {
        // showResponse receives only the data and loadType. Because like and favorite below both
        // build a ThmubUpBody and call this method, the caller's loadType is what lets the view
        // tell a like reply from a favorite reply.
        apiService.submitThumbUp(body)
                .compose( mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                            val tOptional=t as Optional<*>
                            mRealView?.showResponse(tOptional.get(),loadType )
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError() ,loadType)
                    }

                })
    }

    /**
     * 取消点赞
     */
    fun cancelThumbUp(body: ThmubUpBody, loadType: Int = -1) {
        // Cancelling shares the body type and the error path of submitThumbUp and differs from it
        // only in the service call it makes.
        apiService.cancelThumbUp(body)
                .compose( mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any?) {
                        try {
                           val tOptional=t as Optional<*>
                            mRealView?.showResponse( tOptional.get(),loadType )
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRealView?.showError((e as? BaseException)?:e.handleError() ,loadType)
                    }

                })
    }


    // 点赞/收藏 (actionType like|favorite) of a recipe or comment: body holds targetKid and targetType
    fun like(body: Map<String, Any?>, loadType: Int = -1) = submitThumbUp(behaviorBody(body, "like"), loadType)
    /**
     * Each cancel variant uses the same actionType as its counterpart and goes through
     * cancelThumbUp, so like and cancelLike differ only in the endpoint they reach.
     */
    fun cancelLike(body: Map<String, Any?>, loadType: Int = -1) = cancelThumbUp(behaviorBody(body, "like"), loadType)
    fun favorite(body: Map<String, Any?>, loadType: Int = -1) = submitThumbUp(behaviorBody(body, "favorite"), loadType)
    fun cancelFavorite(body: Map<String, Any?>, loadType: Int = -1) = cancelThumbUp(behaviorBody(body, "favorite"), loadType)

    /**
     * Reads targetKid and targetType from the map and turns each into a String with toString, so a
     * missing or null entry becomes null. For example, mapOf("targetKid" to 42L, "targetType" to
     * 1) with "favorite" gives actionType "favorite", targetKid "42" and targetType "1". Other
     * keys in the map are ignored.
     */
    private fun behaviorBody(body: Map<String, Any?>, actionType: String) = ThmubUpBody(
        actionType = actionType, targetKid = body["targetKid"]?.toString(), targetType = body["targetType"]?.toString())
}
