/*
 * Keeps WebSocket connections to a customer service server, each under a key chosen by the caller,
 * and turns incoming text frames into ChatMessageModel objects. connect stores a result callback
 * and returns a cold Observable; each subscription opens a socket whose listener puts it in the
 * connection map on open, emits text frames for transformData to parse, and ends the stream on
 * failure or close. send and ping run on a CPU pool thread and look the socket up by key, so they
 * reach the server only after onOpen has stored it.
 */
package com.valdaren.module_customer_server.connections

import android.util.Log

import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.GsonBuilder
import com.valdaren.module_core.common.extensions.applySchedulers
import com.valdaren.module_customer_server.model.ChatMessageModel
import com.valdaren.network.http.transform.NullTypeAdapterFactory

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableTransformer

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

class CustomerServerManager private constructor() {
    private var mGson = GsonBuilder().registerTypeAdapterFactory(NullTypeAdapterFactory()).create()

    private val mWebSocketConnections = ConcurrentHashMap<String, WebSocket>()

    private val mMessageHandlers = ConcurrentHashMap<String, (ChatMessageModel) -> Unit>()

    private val mConnectResponses = ConcurrentHashMap<String, (Boolean, String) -> Unit>()


    companion object {
        // One shared manager; the lazy block runs once even when several threads ask for it at the
        // same time.
        val instance: CustomerServerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CustomerServerManager() }

        // The property already gives Java a getInstance getter, so this function takes the JVM
        // name instanceOf to avoid a clash.
        @JvmName("instanceOf") fun getInstance(): CustomerServerManager = instance
    }

    fun connect(key: String, url: String, response: (Boolean, String) -> Unit): Observable<ChatMessageModel> {

        // Each connection gets a new client; a read timeout of zero turns the read timeout off, so
        // a quiet socket is not dropped while it waits for frames.
        val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MINUTES)
                .build()
        val request = Request.Builder()
                .url(url)
                .build()

        // Stored before any subscription, so a second connect with the same key replaces the first
        // callback.
        mConnectResponses[key] = response

        // Nothing opens until subscription, and each new subscription opens another socket under
        // the same key.
        return Observable.create<String> { emitter ->
            val listener = CustomerServerWebSocketListener(key, emitter)
            client.newWebSocket(request, listener)
            client.dispatcher().executorService().shutdown()
            Log.i("web_socket", "subscribe ${" Thread:${Thread.currentThread().name}"}")

        }.compose(transformData()).compose(applySchedulers())
    }

    /**
     * A frame that Gson cannot parse as the model throws inside flatMap, which ends the stream
     * with an error.
     */
    private fun transformData(): ObservableTransformer<String, ChatMessageModel> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { Observable.just(parseMessage(it)) }
        }
    }

    fun addMessageResponse(key: String, handler: (ChatMessageModel) -> Unit) {
        mMessageHandlers[key] = handler
    }

    internal fun parseMessage(msg: String): ChatMessageModel {
        return mGson.fromJson(msg, ChatMessageModel::class.java)
    }

    private fun packMessage(msg: ChatMessageModel): String {
        return mGson.toJson(msg)
    }

    /**
     * 关闭连接并销毁 connect 里的 key
     */
    fun close(key: String, code: Int, reason: String) {
        // A key that never opened, or was already removed, makes close do nothing.
        val webSocket = mWebSocketConnections[key]
        if (webSocket != null) {
            try {
                webSocket.close(code, reason)
                mWebSocketConnections.remove(key)
                mConnectResponses.remove(key)
                mConnectResponses.remove(key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun ping(key: String) {
        // A null message tells MessageTask to send an empty binary frame instead of a JSON one.
        ThreadUtils.executeByCpu(MessageTask(key, null))
    }

    fun send(key: String, msg: ChatMessageModel) {
        ThreadUtils.executeByCpu(MessageTask(key, msg))
    }

    inner class MessageTask(private val key: String, private val msg: ChatMessageModel?) : ThreadUtils.Task<ChatMessageModel>() {
        override fun onFail(t: Throwable?) {

        }

        override fun onCancel() {
        }

        override fun doInBackground(): ChatMessageModel? {
            try {
                val webSocket = mWebSocketConnections[key]
                if (webSocket != null) {
                    if (msg != null) {
                        webSocket.send(packMessage(msg))

                    } else {
                        webSocket.send(ByteString.EMPTY)
                    }
                    Log.i("web_socket", "start send: ${if (msg != null) msg.tempCount else "empty"} Thread:${Thread.currentThread().name}")
                } else {
                    // With no open socket under this key, the message is dropped and the key's
                    // leftover callback is cleared.
                    mWebSocketConnections.remove(key)
                    mConnectResponses.remove(key)
                    mConnectResponses.remove(key)
                    Log.i("web_socket", "ping ${" empty"}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The result is always null and the callbacks are empty, so callers hear nothing of
            // success or failure.
            return null
        }

        override fun onSuccess(result: ChatMessageModel?) {
        }

    }


    //region 连接socket 设置监听
    inner class CustomerServerWebSocketListener(var key: String, var emitter: ObservableEmitter<String>) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)

            mWebSocketConnections[key] = webSocket
            mConnectResponses[key]?.invoke(true, "connect success!")
            Log.i("web_socket", "onOpen ${" Thread:${Thread.currentThread().name}"}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // The raw text goes downstream; parsing happens in transformData.
            emitter.onNext(text)

            Log.i("web_socket", "onMessage: ${text} Thread:${Thread.currentThread().name}")
        }

        /**
         * Binary frames are only logged and never reach the stream.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            Log.i("web_socket", "onMessage ${" Thread:${Thread.currentThread().name}"}")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            // Answers the server's close frame with the same code so the close handshake completes
            // and onClosed follows.
            webSocket.close(code, reason)
            Log.i("web_socket", "onClosing reason:$reason code:$code ${" Thread:${Thread.currentThread().name}"}")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // The failed socket leaves the key, the connect callback hears false and the stream ends.
            mWebSocketConnections.remove(key, webSocket)
            // Removing before invoking delivers the false result at most once for this
            // registration.
            mConnectResponses.remove(key)?.invoke(false, t.toString())
            // tryOnError does not forward the error if the subscriber has already disposed.
            emitter.tryOnError(t)
            Log.i("web_socket", "onFailure ${t.javaClass.simpleName}  ${t.message}${" Thread:${Thread.currentThread().name}"}")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Log.i("web_socket", "onClosed reason:$reason code:$code ${" Thread:${Thread.currentThread().name}"}")
            // A socket closed by the server leaves the key as close() would; close() has already
            // removed its own. The stream completes either way.
            if (mWebSocketConnections.remove(key, webSocket)) mConnectResponses.remove(key)
            // Completes even when the key now holds a newer socket, since this emitter belongs
            // only to this subscription.
            emitter.onComplete()
        }
    }
    //endregion

}
