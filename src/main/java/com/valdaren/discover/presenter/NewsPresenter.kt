/*
 * Loads news, channels and banners through DiscoverApiService and reports them to the INewsView
 * held in mRealView, caching some results with CommonCacheHelper and mirroring the user's channel
 * list into a local database through NewsChannelServ. Most network calls unwrap an Optional
 * produced by transformData, cast it, and hand the value to the view; a failed cast inside onNext
 * is routed to the same observer's onError. getNewsInitData builds one NewsWrapModel from selected
 * channels, news for those channels and banners. Local storage converts between NewsChannel and
 * NewsChannelEntity field by field, and saveNewsChannelToLocal empties the table before inserting.
 */
package com.valdaren.discover.presenter

import com.valdaren.database.entity.NewsChannelEntity
import com.valdaren.database.server.NewsChannelServ
import com.valdaren.discover.common.SAVE_NEWS_CHANNEL_T0_SERVER
import com.valdaren.discover.model.NewsChannel
import com.valdaren.discover.model.NewsModel
import com.valdaren.discover.model.NewsWrapModel
import com.valdaren.discover.model.SaveUserChannelBody
import com.valdaren.discover.net.DiscoverApiService
import com.valdaren.discover.ui.views.INewsView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.applyIOSchedulers
import com.valdaren.module_core.common.extensions.applySchedulers
import com.valdaren.module_core.common.extensions.applySchedulersWithLifecycle
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.module_core.model.Optional
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxProgressObserver
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.CommonCacheHelper
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NewsPresenter @Inject constructor(var apiService: DiscoverApiService) : BasePresenter<INewsView>() {

    /**
     * Field-injected after construction, so getLocalNewsChannel and saveNewsChannelToLocal throw
     * if called before injection has run.
     */
    @Inject
    lateinit var mNewsDbServer: NewsChannelServ

    /**
     * loadType is not interpreted here; it is passed unchanged to showResponse so the view can
     * tell which kind of load produced the result.
     */
    fun getNewsByChannels(params: HashMap<String, Any>, loadType: Int = -1) {
        apiService.getNewsByChannel(params).compose(mRealView?.transformData()).subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(value: Any?) {
                try {
                    // A value that is not an Optional, or an Optional holding null or a
                    // non-NewsModel, throws here and is reported through onError below.
                    val optional = value as Optional<*>
                    val newsWrapModel = NewsWrapModel()
                    newsWrapModel.news = optional.get() as NewsModel
                    mRealView?.showResponse(newsWrapModel, loadType)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Errors that are already BaseException are shown as they are; anything else goes
                // through handleError first.
                val error = when (e) {
                    is BaseException -> e
                    else -> handleError(e)
                }
                mRealView?.showError(error)
            }
        })
    }

    /**
     * params must hold at least three maps: index 0 queries selected channels, index 1 queries
     * news, index 2 queries banners. The single newsWrapModel is shared: channels are set in
     * flatMap and news and banners in the zipper.
     */
    fun getNewsInitData(params: Array<HashMap<String, Any>>, loadType: Int = -1) {
        val newsWrapModel = NewsWrapModel()
        // The final true makes zip delay errors, and each doOnError shows its own message before
        // the observer also receives the failure.
        Observable.zip(apiService.getUserSelectedChannels(params[0])
                .compose(transformData())
                .doOnError { mRealView?.showError(BaseException(msg = "getChannelError")) }
                .compose(applySchedulers())
                .flatMap { optional ->
                    val channels = optional.get()
                    newsWrapModel.channels = channels
                    // An empty or null channel list still emits an empty NewsModel, so zip gets a
                    // value for this side and banners can still be delivered.
                    if (channels.isNullOrEmpty()) {
                        Observable.just(Optional(NewsModel()))
                    } else {
                        // For loadType 1 the caller's params[1] map is mutated: with channels
                        // [A(kid=7), B], classifyKid becomes 7 before news is requested.
                        if (loadType == 1) {
                            params[1]["classifyKid"] = channels[0].kid
                        }
                        apiService.getNewsByChannel(params[1])
                                .compose(transformData())
                                .subscribeOn(Schedulers.io())
                                .doOnError { mRealView?.showError(BaseException(msg = "getNewsError")) }
                    }
                },
                apiService.getBannerInfos(params[2]).compose(transformData()).subscribeOn(Schedulers.io()),
                BiFunction<Optional<NewsModel>, Optional<ArrayList<CommonBannerInfo>>, NewsWrapModel> { t1, t2 ->
                    newsWrapModel.news = t1.get()
                    // Runs only after both sources have emitted, so banners and news always land
                    // in the same model as the channels set earlier.
                    newsWrapModel.banners = t2.get()
                    newsWrapModel
                }, true)
                .compose(mRealView?.applySchedulersWithLifecycle())
                .subscribe(object : RxProgressObserver<Any>(mRealView, loadType) {
                    override fun onNext(value: Any?) {
                        try {
                            (value as NewsWrapModel).let {
                                // The combined model is cached before it is shown.
                                CommonCacheHelper.getInstance().cacheData("key_news_serial", it)
                                mRealView?.showResponse(it, loadType)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

    /**
     * Requests the selected channels with an empty parameter map.
     */
    fun getUserSelectedChannels() {
        apiService.getUserSelectedChannels(HashMap())
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(value: Any?) {
                        try {
                            val optional = value as Optional<*>
                            // Generic types are erased, so this cast checks only that the value is
                            // an ArrayList, not the type of its elements.
                            mRealView?.showUserSelectedChannel(optional.get() as ArrayList<NewsChannel>)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = when (e) {
                            is BaseException -> e
                            else -> handleError(e)
                        }
                        mRealView?.showError(error)
                    }
                })
    }

    fun getAllNewsChannel(params: HashMap<String, Any>) {
        apiService.getNewsChannels(params)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(value: Any?) {
                        try {
                            // A null list is silently ignored: nothing is cached, shown or
                            // reported as an error.
                            val channels = (value as Optional<*>).get() as ArrayList<NewsChannel>?
                            if (channels != null) {
                                // Caching the successful list is what lets the onError fallback
                                // below show channels when a later request fails.
                                CommonCacheHelper.getInstance().cacheData("key_news_channel", channels)
                                mRealView?.showAllNewsChannel(channels)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = when (e) {
                            is BaseException -> e
                            else -> handleError(e)
                        }
                        // On failure the last cached list, if any, is shown first, and the error
                        // is then still reported through showResponse with load type 1.
                        val cacheNewsChannel = CommonCacheHelper.getInstance().loadData("key_news_channel") as ArrayList<NewsChannel>?
                        if (cacheNewsChannel != null) {
                            mRealView?.showAllNewsChannel(cacheNewsChannel)
                        }
                        mRealView?.showResponse(error, 1)
                    }
                })
    }

    /**
     * Observable.just evaluates allChannels immediately, so the database read happens on the
     * calling thread; only the conversion and delivery follow applySchedulers.
     */
    fun getLocalNewsChannel() {
        // A fresh list per call, filled inside flatMap and emitted as a single value.
        val channels = ArrayList<NewsChannel>()
        Observable.just(mNewsDbServer.allChannels)
                .flatMap { list ->
                    list.forEach { entity ->
                        channels.add(
                                transformDbEntityToChannel(entity)
                        )
                    }
                    Observable.just(channels)
                }
                .compose(applySchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(value: Any?) {
                        try {
                            mRealView?.showLocalNewsChannel(value as ArrayList<NewsChannel>)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

    fun saveNewsChannelToLocal(channels: ArrayList<NewsChannel>) {
        // The table is cleared synchronously before any insert, so the stored channels end up
        // matching the given list, in its order.
        mNewsDbServer.clearAllChannels()
        Observable.fromIterable(channels)
                .map {
                    transformChannelToDbEntity(it)
                }
                .compose(applyIOSchedulers())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(value: Any?) {
                        try {
                            // One insert per entity, in the order the channels were given; a
                            // failing insert is routed to onError.
                            mNewsDbServer.insertChannels(value as NewsChannelEntity)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })
    }

    /**
     * Success and failure are both delivered through showResponse with
     * SAVE_NEWS_CHANNEL_T0_SERVER, so the view must tell them apart by the value's type.
     */
    fun saveNewsChannelToServer(body: SaveUserChannelBody) {
        apiService.saveUserChannels(body)
                .compose(mRealView?.transformData())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(value: Any?) {
                        try {
                            val optional = value as Optional<*>
                            // A null result produces no callback at all.
                            if (optional.get() as Boolean? != null) {
                                mRealView?.showResponse(optional.get(), SAVE_NEWS_CHANNEL_T0_SERVER)
                            }
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val error = when (e) {
                            is BaseException -> e
                            else -> handleError(e)
                        }
                        mRealView?.showResponse(error, SAVE_NEWS_CHANNEL_T0_SERVER)
                    }
                })
    }

    /**
     * Copies the same eight fields as transformChannelToDbEntity; a field added to one mapping
     * must be added to the other for a channel to survive a save and reload.
     */
    private fun transformDbEntityToChannel(dbEntity: NewsChannelEntity): NewsChannel {
        val channel = NewsChannel()
        channel.kid = dbEntity.kid
        channel.classifyName = dbEntity.classifyName
        channel.classifyCode = dbEntity.classifyCode
        channel.classifyType = dbEntity.classifyType
        channel.recommendFlag = dbEntity.recommendFlag
        channel.sort = dbEntity.sort
        channel.shaveFlag = dbEntity.shaveFlag
        channel.parentKid = dbEntity.parentKid
        return channel
    }

    private fun transformChannelToDbEntity(channel: NewsChannel): NewsChannelEntity {
        val dbEntity = NewsChannelEntity()
        dbEntity.kid = channel.kid
        dbEntity.classifyName = channel.classifyName
        dbEntity.classifyCode = channel.classifyCode
        dbEntity.classifyType = channel.classifyType
        dbEntity.recommendFlag = channel.recommendFlag
        dbEntity.sort = channel.sort
        dbEntity.shaveFlag = channel.shaveFlag
        dbEntity.parentKid = channel.parentKid
        return dbEntity
    }
}
