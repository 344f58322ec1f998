/*
 * Declares Retrofit service contracts for the platform-pay backend: withdrawing funds, reporting
 * an iOS payment result, paying, polling payment status and a health check. Each nested interface
 * is its own service with no shared state. Every call returns an RxJava Observable whose item is
 * the server's BaseModel envelope around the typed result.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.IospayNotifyVO
import com.valdaren.api.entity.PayVO
import com.valdaren.api.entity.WithdrawRspVO
import com.valdaren.api.entity.WithdrawVO
import com.valdaren.network.http.model.BaseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Makes the Kotlin compiler drop Java wildcards from generic signatures such as Map<String, Any?>,
 * which Retrofit reads by reflection and rejects when wildcards appear; the outer interface
 * declares no methods and only groups the nested services.
 */
@JvmSuppressWildcards
interface PlatformPayApiServer {

    /**
     * 提现信息
     */
    interface WithdrawInfosServer {
        /**
         * 提现
         */
        @POST("platform-pay/[api_version]/withdraw-infos/action/withdraw")
        fun withdraw(@Body withdrawVO: WithdrawVO): Observable<BaseModel<WithdrawRspVO>>
    }


    /**
     * 通知
     */
    interface NotifysServer {
        /**
         * IOS 支付结果 回调接口
         */
        @POST("platform-pay/[api_version]/pt/notifys/action/iospay")
        fun iospay(@Body iospayNotifyVO: IospayNotifyVO): Observable<BaseModel<Boolean>>
    }


    /**
     * 支付信息
     */
    interface PayInfosServer {
        /**
         * 支付
         */
        @POST("platform-pay/[api_version]/pt/pay-infos/action/pay")
        fun pay(@Body payVO: PayVO): Observable<BaseModel<Boolean>>


        /**
         * 查询支付结果
         */
        @GET("platform-pay/[api_version]/pt/pay-infos/action/pay-status")
        fun payStatuS(@QueryMap params: Map<String, Any?>): Observable<BaseModel<Double>>
    }


    /**
     * 健康
     */
    interface HealthsServer {
        /**
         * 心跳检测
         */
        @GET("platform-pay/[api_version]/pb/healths/action/check")
        fun check(): Observable<BaseModel<Boolean>>
    }
}
