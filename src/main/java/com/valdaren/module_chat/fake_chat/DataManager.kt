/*
 * Sends and loads chat messages for an order chat, keeping a local database copy in step with the
 * server. A singleton implementing MessageService picks the need-order or service-order endpoints
 * by checking whether ChatCache.type is "1". Network results are written to the database inside
 * doOnNext on the io thread. Only then are they passed to the caller's callbacks on the Android
 * main thread. Local reads wrap synchronous database queries in single-emission observables. Every
 * subscription is parked in disposableList until onDestroy hands the batch to compositeDisposable
 * and disposes it.
 */
package com.valdaren.module_chat.fake_chat

import com.caldezo.chat.common.ChatCache
import com.caldezo.chat.common.debugLog
import com.caldezo.chat.model.ChatMessageModel
import com.caldezo.chat.model.ChatMessageWrap
import com.caldezo.chat.model.MessageService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.valdaren.api.entity.HealthNeedOrder
import com.valdaren.api.provider.ProvideEvaluateApiServer
import com.valdaren.database.DAOManager
import com.valdaren.database.server.ChatMessageServer
import com.valdaren.module_core.common.extensions.transformData
import com.valdaren.network.http.retrofit.RetrofitManage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object DataManager : MessageService {

    /**
     * Built once when the object is first touched, so every call shares one Retrofit service
     * instance.
     */
    private val apiService: ChatApiService =
            RetrofitManage.getInstance().createService(ChatApiService::class.java)

    private val chatMessageServer: ChatMessageServer =
            DAOManager.getInstance().chatMessageServer

    /**
     * Used only in onDestroy; once disposed it stays disposed for the singleton's lifetime, and
     * RxJava disposes anything added to it afterwards at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Collects every subscription made by the request methods until onDestroy releases them.
     */
    private val disposableList = arrayListOf<Disposable>()

    /**
     * The server returns the stored message's id; when it is non-null, the message is saved
     * locally with that id before res receives it on the main thread.
     */
    override fun sendMessage(model: ChatMessageModel, res: (kId: Long) -> Unit, err: (Throwable) -> Unit) {
        val disposable =
                (if ("1" == ChatCache.type) apiService.createNeedOrder(model) else apiService.createServiceOrder(model))
                        .compose(transformData())
                        .subscribeOn(Schedulers.io())
                        // 更新本地数据库数据
                        .doOnNext { kId ->
                            if (kId.get() != null) {
                                // The id is set before insertOrReplaceMessage so the database row
                                // carries the server's id rather than whatever kid the model held.
                                model.kid = kId.get()!!
                                insertOrReplaceMessage(model)
                            }
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ res(it.get()!!) }, { err(it) })
        // Holding the disposable lets onDestroy cancel a send that is still in flight.
        disposableList.add(disposable)
    }

    /**
     * Runs on the caller's thread; from sendMessage that is the io thread, because doOnNext sits
     * upstream of observeOn.
     */
    override fun insertOrReplaceMessage(model: ChatMessageModel) {
        val insertOrReplaceMessage = chatMessageServer.insertOrReplaceMessage(
                transformIMMessageIntoDbEntity(model)
        )
        // Logs the result of insertOrReplaceMessage.
        debugLog(msg = "insert:$insertOrReplaceMessage")
    }

    /**
     * Converts the whole list first, so the database receives one batch call instead of one call
     * per message.
     */
    override fun insertOrReplaceMessages(model: List<ChatMessageModel>) {
        val datas = model.map {
            transformIMMessageIntoDbEntity(it)
        }
        chatMessageServer.insertOrReplaceMessages(datas)
    }

    /**
     * Although doOnNext comes before subscribeOn here, subscribeOn still moves the whole upstream,
     * database write included, onto the io thread.
     */
    override fun queryNewMessages(params: HashMap<String, Any>, res: (ChatMessageWrap) -> Unit, err: (Throwable) -> Unit) {
        val disposable =
                (if ("1" == ChatCache.type) apiService.queryNeedOrderNewMessage(params)
                else apiService.queryServiceOrderNewMessage(params))
                        .compose(transformData())
                        .doOnNext {
                            // A null payload or an empty entities list skips the database write,
                            // but the wrapper is still passed to res.
                            it.get()?.run {
                                val e = entities
                                if (e != null && !e.isEmpty())
                                // 更新本地数据库数据
                                    insertOrReplaceMessages(e)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ res(it.get()!!) }, { err(it) })
        disposableList.add(disposable)
    }

    /**
     * Unlike the other network calls this chain skips transformData and reads the response's data
     * field directly, handing it to res as the receiver.
     */
    override fun queryHistoryMessages(params: HashMap<String, Any>,
                                      res: ChatMessageWrap.() -> Unit,
                                      err: (Throwable) -> Unit) {
        val disposable =
                (if ("1" == ChatCache.type) apiService.queryNeedOrderHistoryMessage(params)
                else apiService.queryServiceOrderHistoryMessage(params))
                        .subscribeOn(Schedulers.io())
                        // 更新本地数据库数据
                        .doOnNext {
                            // Null or empty entities leave the database untouched.
                            it.data.entities.let { entities ->
                                if (entities != null && !entities.isEmpty()) {
                                    insertOrReplaceMessages(entities)
                                }
                            }
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ res(it.data) }, { err(it) })
        disposableList.add(disposable)
    }

    //查询本地的消息记录
    //需要提供的参数有：anchor :消息锚点，用与查询相关消息的准则
    override fun queryHistoryMessageFromLocal(id: Long,
                                              type: String,
                                              anchor: ChatMessageModel?,
                                              direction: Int,
                                              limit: Int,
                                              asc: Boolean,
                                              res: List<ChatMessageModel>.() -> Unit,
                                              err: (Throwable) -> Unit) {
        // The emitter sends one list and never calls onComplete. With an anchor, the anchored
        // query runs, keeping direction; without one, queryMessageList runs and direction is
        // ignored.
        val disposable = Observable.create<List<ChatMessageModel>> { emitter ->
            emitter.onNext(
                    anchor?.run {
                        // The message-type argument is null here, where
                        // queryHistoryMessageFromLocalByMessageType passes its mapped type list.
                        chatMessageServer.queryMessageListWithAnchor(id,
                                type,
                                transformIMMessageIntoDbEntity(this),
                                direction,
                                limit,
                                asc,
                                null).map { transformDbEntityIntoIMMessage(it) }
                    } ?: chatMessageServer.queryMessageList(
                            id,
                            type,
                            limit,
                            asc,
                            null
                    ).map { transformDbEntityIntoIMMessage(it) }
            )
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res(it) }, { err(it) })
        disposableList.add(disposable)
    }

    /**
     * Works like queryHistoryMessageFromLocal but passes the requested message types down to the
     * database queries; res takes the list as a parameter, not as a receiver.
     */
    override fun queryHistoryMessageFromLocalByMessageType(
            id: Long,
            type: String, anchor: ChatMessageModel?, direction: Int,
            limit: Int, asc: Boolean, msgTypes: List<MsgTypeEnum>,
            res: (list: List<ChatMessageModel>) -> Unit,
            err: (Throwable) -> Unit) {
        // Only image and video have names; every other type becomes an empty string, so [image,
        // text] maps to ["PICTURE", ""].
        val types = msgTypes.map {
            when (it) {
                MsgTypeEnum.image -> "PICTURE"
                MsgTypeEnum.video -> "VIDEO"
                else -> ""
            }
        }
        // The same one-shot create pattern as queryHistoryMessageFromLocal, with the mapped types
        // list passed to both database queries.
        val disposable = Observable.create<List<ChatMessageModel>> { emitter ->
            emitter.onNext(
                    anchor?.run {
                        chatMessageServer.queryMessageListWithAnchor(id,
                                type,
                                transformIMMessageIntoDbEntity(this),
                                direction,
                                limit,
                                asc,
                                types).map { transformDbEntityIntoIMMessage(it) }
                    } ?: chatMessageServer.queryMessageList(
                            id,
                            type,
                            limit,
                            asc,
                            types
                    ).map { transformDbEntityIntoIMMessage(it) }
            )
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res(it) }, { err(it) })
        disposableList.add(disposable)
    }

    /**
     * Synchronous: it queries the database on the calling thread and returns null when no message
     * is stored.
     */
    override fun queryNewestMessageFromLocal(id: Long, type: String): ChatMessageModel? =
            chatMessageServer.queryNewestMessage(id, type)?.run { transformDbEntityIntoIMMessage(this) }

    /**
     * Synchronous like queryNewestMessageFromLocal, returning null when nothing is stored.
     */
    fun queryOldestMessageFromLocal(id: Long, type: String): ChatMessageModel? =
            chatMessageServer.queryOldestMessage(id, type)?.run { transformDbEntityIntoIMMessage(this) }

    override fun removeAllLocalMessages() {
        chatMessageServer.removeAllMessages()
    }

    /**
     * Uses the health need order service regardless of ChatCache.type; res receives the unwrapped
     * order on the main thread.
     */
    fun getNeedOrderStatus(params: HashMap<String, Any>, res: (HealthNeedOrder) -> Unit, err: (Throwable) -> Unit) {
        val disposable =
                ProvideEvaluateApiServer.provideHealthNeedOrdersServer().status(params)
                        .compose(transformData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ res(it.get()!!) }, { err(it) })
        disposableList.add(disposable)
    }

    fun onDestroy() {
        // The list is drained into the composite so one dispose call cancels every collected
        // subscription.
        disposableList.forEach { compositeDisposable.add(it) }
        disposableList.clear()
        // Disposing cancels pending requests, so their res and err callbacks are not invoked after
        // this point.
        compositeDisposable.dispose()
    }
}
