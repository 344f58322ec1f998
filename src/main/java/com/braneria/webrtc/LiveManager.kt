/*
 * Runs a single shared manager for live-room signalling over MQTT. initLiveManager stores the
 * context and user id, registers the observer for the live command type and adds the built-in
 * listener. It then asks the server whether the user has a call or diagnosis to reconnect to, and
 * opens LiveActivity if so. Each incoming MQTT string flows from the observer to receiveMessage,
 * is converted by TransformMqMessage, and is passed to every registered listener. The built-in
 * listener queues or advances entries in VideoDialogFragment. destroyLiveManager clears the stored
 * state and unregisters the observer.
 */
package com.braneria.webrtc

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.braneria.webrtc.model.LLJoinParamsModel
import com.braneria.webrtc.model.LLTokenModel
import com.braneria.webrtc.model.PayloadMessage
import com.braneria.webrtc.model.TMessage
import com.braneria.webrtc.ui.activity.LiveActivity
import com.braneria.webrtc.ui.dialog.VideoDialogFragment
import com.valdaren.api.entity.ForloveReconnectInfo
import com.valdaren.api.provider.ProvidePlatformImApiServer
import com.valdaren.im.engine.serve.Observer
import com.valdaren.im.mqtt.MQTTManager
import com.valdaren.im.utils.LogUtil
import com.valdaren.network.http.model.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * 交友直播管理类
 */
class LiveManager private constructor() {
    /**
     * Duplicates are kept, so a listener added twice is called twice for each message;
     * receiveMessage walks this list in the order listeners were added.
     */
    private val receivedMessageListeners = ArrayList<ReceivedMessageListener>()
    var receivedMessageListener: ReceivedMessageListener = object : ReceivedMessageListener {
        override fun onTextReceivedMessage(message: PayloadMessage<*>) {
            Log.d("MQTT", "onTextReceivedMessage--->$message")
            if (message.cmdId == CMD.ON_MIC) {
                // Only an on-mic message addressed to the user id saved by initLiveManager is
                // queued; a cancel below is applied whatever its toId.
                if (TextUtils.equals(message.toId, mUserId)) {
                    //匹配
                    if (message.data is TMessage) {
                        val tMessage = message.data as TMessage
                        val activityUserInfo =
                            tMessage.hostUser ?: return
                        val userName =
                            activityUserInfo.nickName
                        // The first argument is 1 here, the same value the reconnect path uses for
                        // LiveStatus.TYPE_CALL.
                        val addMsg = LLJoinParamsModel(
                            1,
                            "",
                            message.sendUserId.toLong(),
                            0,
                            tMessage.bespeakId,
                            tMessage.bespeakDate,
                            userName,
                            null
                        )
                        VideoDialogFragment.add(addMsg)
                    }
                }
            } else if (message.cmdId == CMD.CANCEL_MIC) {
                if (message.data is TMessage) {
                    // Advances the dialog past the booking with this bespeakId.
                    VideoDialogFragment.next((message.data as TMessage).bespeakId)
                }
            }
        }

        override fun onEmojiReceivedMessage(message: PayloadMessage<*>) {
            Log.d("MQTT", "onEmojiReceivedMessage--->$message")
        }
    }
    /**
     * Parses the raw MQTT payload and forwards it only when its cmd field equals
     * MQTT_LIVE_CMD_TYPE; a missing cmd reads as 0 and is ignored, and malformed JSON is logged
     * and dropped.
     */
    var observer = Observer<String> { t ->
        try {
            val jb = JSONObject(t)
            val cmd = jb.optInt("cmd", 0)
            if (cmd == MQTT_LIVE_CMD_TYPE) {//im消息统一接收回调
                receiveMessage(t)
            }
        } catch (e: Exception) {
            LogUtil.e("live  receiveMessage >>> ${e.message}")
        }

    }
    private var mContext: Context? = null
    private var mUserId: String? = null

    private val gson by lazy {
        Gson()
    }

    /**
     * 添加消息监听
     */
    fun addReceivedMessageListener(listener: ReceivedMessageListener) {
        receivedMessageListeners.add(listener)
    }

    /**
     * 移除消息监听
     */
    fun removeReceivedMessageListener(listener: ReceivedMessageListener) {
        receivedMessageListeners.remove(listener)
    }

    /**
     * A null result from TransformMqMessage means nothing is dispatched. msgType 0 goes to
     * onTextReceivedMessage, 1 goes to onEmojiReceivedMessage, and any other value reaches no
     * callback.
     */
    private fun receiveMessage(data: String) {
        //转换message类型
        TransformMqMessage.messageArrived(data)?.let {
            for (listener in receivedMessageListeners) {
                val msgType = it.msgType
                if (msgType == 0) //0:文本，1：emoji表情
                    listener.onTextReceivedMessage(it)
                if (msgType == 1)
                    listener.onEmojiReceivedMessage(it)
            }
        }
    }

    companion object {
        private var instance: LiveManager? = null
            /**
             * The setter is private, so the instance can only be replaced through the getter
             * below.
             */
            private set(value) {
                field = value
            }
            get() {
                // The first read creates the manager and stores it, and later reads return that
                // same object. The getter therefore never yields null, and the !! in get() does
                // not throw.
                val obj = if (null == field) {
                    LiveManager()
                } else {
                    field
                }
                instance = obj
                return obj
            }

        fun get(): LiveManager {
            return instance!!
        }
    }


    /**
     * 初始化消息配置
     */
    fun initLiveManager(content: Context, userId: String) {
        mContext = content
        mUserId = userId
        // The key is the command type as a string; destroyLiveManager unregisters with the same
        // key.
        MQTTManager.registSignMqttObserver(MQTT_LIVE_CMD_TYPE.toString(), observer)
        addReceivedMessageListener(receivedMessageListener)
        // The request runs on the IO scheduler and its result is handled on the main thread.
        // Errors go to the empty consumer and are dropped. An activity is started only when
        // reconnectType, the activity user info, its token and its host user are all non-null.
        ProvidePlatformImApiServer.provideForloveActivitysServer().userReconnect()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BaseModel<ForloveReconnectInfo>> { result ->
                result?.data?.let {
                    it.reconnectType?.let { status ->
                        it.forloveActivityUserInfo?.let { forloveActivityUserInfo ->
                            forloveActivityUserInfo.userToken?.let { token ->
                                forloveActivityUserInfo.hostUser?.let { activityUserInfo ->
                                    val tokenModel = Gson().run {
                                        this.fromJson(
                                            this.toJson(token),
                                            LLTokenModel::class.java
                                        )
                                    }
                                    // For example, status 2 builds params whose first argument is
                                    // 2 and status 1 builds params whose first argument is 1.
                                    // TYPE_DEFAULT (0) or any other value starts nothing.
                                    if (status == LiveStatus.TYPE_DIAGNOSIS) {
                                        val msg = LLJoinParamsModel(
                                            2,
                                            token.roomName,
                                            activityUserInfo.userId,
                                            1,
                                            0L,
                                            "",
                                            activityUserInfo.userName,
                                            tokenModel
                                        )
                                        // If destroyLiveManager has run before the response
                                        // arrives, mContext is null and no activity is opened.
                                        mContext?.run {
                                            LiveActivity.start(this, msg)
                                        }
                                    } else if (status == LiveStatus.TYPE_CALL) {
                                        val msg = LLJoinParamsModel(
                                            1,
                                            token.roomName,
                                            activityUserInfo.userId,
                                            1,
                                            0L,
                                            "",
                                            activityUserInfo.userName,
                                            tokenModel
                                        )
                                        mContext?.run {
                                            LiveActivity.start(this, msg)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }, Consumer<Throwable> { })
    }

    /**
     * 注销消息配置
     */
    fun destroyLiveManager() {
        this.mContext = null
        this.mUserId = null
        // This removes every listener, including ones added from outside through
        // addReceivedMessageListener, not only the built-in one.
        receivedMessageListeners.clear()
        MQTTManager.unregistSignMqttObserver(MQTT_LIVE_CMD_TYPE.toString())
    }

}
