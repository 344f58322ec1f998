/*
 * Supplies the service interfaces nested in PlatformPayApiServer. Each one is created on request
 * through the shared RetrofitManage instance's createService, and the object itself keeps no
 * fields.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformPayApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * 账户中心，支付，钱包相关服务
 */
object ProvidePlatformPayApiServer {

    fun provideNotifysServer(): PlatformPayApiServer.NotifysServer =
            RetrofitManage.getInstance().createService(PlatformPayApiServer.NotifysServer::class.java)


    fun provideWithdrawInfosServer(): PlatformPayApiServer.WithdrawInfosServer =
            RetrofitManage.getInstance().createService(PlatformPayApiServer.WithdrawInfosServer::class.java)


    /**
     * This HealthsServer is qualified by PlatformPayApiServer, so it is not interchangeable with
     * the HealthsServer from the other providers.
     */
    fun provideHealthsServer(): PlatformPayApiServer.HealthsServer =
            RetrofitManage.getInstance().createService(PlatformPayApiServer.HealthsServer::class.java)


    fun providePayInfosServer(): PlatformPayApiServer.PayInfosServer =
            RetrofitManage.getInstance().createService(PlatformPayApiServer.PayInfosServer::class.java)

}
