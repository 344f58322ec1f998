/*
 * Builds the three MerchantApiServer clients, each by passing the interface's class token to
 * createService on the RetrofitManage instance fetched per call.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.MerchantApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 *   merchant服务调用工具类
 */
object ProvideMerchantApiServer{

    fun provideManagerUsersServer(): MerchantApiServer.ManagerUsersServer {
        return RetrofitManage.getInstance().createService(MerchantApiServer.ManagerUsersServer::class.java)
    }

    /**
     * Returns the merchant HealthsServer, which is a different type from the same-named types in
     * the other providers.
     */
    fun provideHealthsServer(): MerchantApiServer.HealthsServer {
        return RetrofitManage.getInstance().createService(MerchantApiServer.HealthsServer::class.java)
    }

    fun provideMerchantsServer(): MerchantApiServer.MerchantsServer {
        return RetrofitManage.getInstance().createService(MerchantApiServer.MerchantsServer::class.java)
    }

}
