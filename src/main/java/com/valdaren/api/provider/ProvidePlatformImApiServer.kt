/*
 * Supplies the service interfaces nested in PlatformImApiServer. Each method makes a single
 * createService call on the shared RetrofitManage instance, with the interface's class literal as
 * the key. No state is kept here and no provider depends on another, so callers may request these
 * services in any order and as often as they like.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformImApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * IM即时通讯相关服务
 */
object ProvidePlatformImApiServer {

    /**
     * The irregular capitals in this and other names here, such as InvIte and RegisteR, must be
     * kept exactly as they are. Both the class literal and the return type refer to the nested
     * type by that spelling.
     */
    fun provideForloveInvIteActivitysServer(): PlatformImApiServer.ForloveInvIteActivitysServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.ForloveInvIteActivitysServer::class.java)


    fun provideForloveActivitysServer(): PlatformImApiServer.ForloveActivitysServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.ForloveActivitysServer::class.java)


    fun provideHealthBiuniqueServiceSServer(): PlatformImApiServer.HealthBiuniqueServiceSServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.HealthBiuniqueServiceSServer::class.java)


    /**
     * CustomerAppServer, CustomerServer and MerchantCustomerServer are three separate nested
     * interfaces. Pick the provider by the exact name, because each one returns only its own type.
     */
    fun provideCustomerAppServer(): PlatformImApiServer.CustomerAppServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.CustomerAppServer::class.java)


    fun provideImDeviceRegisteRServer(): PlatformImApiServer.ImDeviceRegisteRServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.ImDeviceRegisteRServer::class.java)


    fun provideForloveEmojisServer(): PlatformImApiServer.ForloveEmojisServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.ForloveEmojisServer::class.java)


    fun provideHealthShopNeedOrdersServer(): PlatformImApiServer.HealthShopNeedOrdersServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.HealthShopNeedOrdersServer::class.java)


    /**
     * This HealthsServer is the one nested in PlatformImApiServer. It is a different type from the
     * same-named interfaces that the other provider objects return.
     */
    fun provideHealthsServer(): PlatformImApiServer.HealthsServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.HealthsServer::class.java)


    fun provideHealthUserNeedsServer(): PlatformImApiServer.HealthUserNeedsServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.HealthUserNeedsServer::class.java)


    fun provideMerchantCustomerServer(): PlatformImApiServer.MerchantCustomerServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.MerchantCustomerServer::class.java)


    /**
     * HealthUserNeedTypesServer and HealthUserNeedsServer differ only by "Types", but they are
     * distinct interfaces built by separate createService calls.
     */
    fun provideHealthUserNeedTypesServer(): PlatformImApiServer.HealthUserNeedTypesServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.HealthUserNeedTypesServer::class.java)


    fun provideCustomerServer(): PlatformImApiServer.CustomerServer =
            RetrofitManage.getInstance().createService(PlatformImApiServer.CustomerServer::class.java)

}
