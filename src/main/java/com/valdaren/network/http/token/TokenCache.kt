/*
 * Keeps one shared HttpHeader for the process. It is changed by merging a partial header, by
 * clearing the session fields, or by a refresh result that also posts an event on the main thread.
 * The mutators lock on the companion, but getHttpHeader returns the same object without locking.
 */
package com.valdaren.network.http.token

import android.text.TextUtils
import com.valdaren.network.http.EventBusRefreshToken
import com.valdaren.network.http.model.RefreshTokenVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * @Description: Token 缓存
 */
class TokenCache {
    companion object {
        private val mHttpHeader: HttpHeader = HttpHeader()
        @Synchronized
        fun refreshToken(httpHeader: HttpHeader?) {
            // Merges field by field: a null or empty field in the argument keeps the cached value.
            // For example, a header with only token set replaces token and leaves userId
            // unchanged.
            httpHeader?.let {
                if (!TextUtils.isEmpty(it.appVersion)) {
                    mHttpHeader.appVersion = it.appVersion
                }
                if (!(TextUtils.isEmpty(httpHeader.devId))) {
                    mHttpHeader.devId = it.devId
                }
                if (!(TextUtils.isEmpty(httpHeader.devType))) {
                    mHttpHeader.devType = it.devType
                }
                if (!(TextUtils.isEmpty(httpHeader.ditchCode))) {
                    mHttpHeader.ditchCode = it.ditchCode
                }
                if (!(TextUtils.isEmpty(httpHeader.ip))) {
                    mHttpHeader.ip = it.ip
                }
                if (!(TextUtils.isEmpty(httpHeader.refreshToken))) {
                    mHttpHeader.refreshToken = it.refreshToken
                }
                if (!(TextUtils.isEmpty(httpHeader.tenantId))) {
                    mHttpHeader.tenantId = it.tenantId
                }
                if (!(TextUtils.isEmpty(httpHeader.token))) {
                    mHttpHeader.token = it.token
                }
                if (!(TextUtils.isEmpty(httpHeader.userId))) {
                    mHttpHeader.userId = it.userId
                }
            }

        }

        @Synchronized
        fun clearToken(){
            // Only the session fields are reset; appVersion, devId and the other device fields
            // stay.
            mHttpHeader.refreshToken= ""
            mHttpHeader.token= ""
            mHttpHeader.userId= ""
        }

        @Synchronized
        fun refreshToken(refreshTokenVo: RefreshTokenVo) {
            // Both tokens are assigned as given, without the empty check used in the merge.
            mHttpHeader.token = refreshTokenVo.token
            mHttpHeader.refreshToken = refreshTokenVo.refreshToken
            // The event is posted on the main thread, and any error goes to the empty handler.
            Observable.just(refreshTokenVo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                EventBus.getDefault().post(EventBusRefreshToken(it))
            }, Consumer {
            })
        }

        fun getHttpHeader() = mHttpHeader
    }
}
