/*
 * Supplies the service interfaces nested in PlatformBehaviorApiServer. Each method builds its
 * interface on demand by passing that interface's class literal to createService on the instance
 * returned by RetrofitManage.getInstance(). The object holds no fields, so every call goes back to
 * RetrofitManage, and any reuse of built services depends on createService alone.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformBehaviorApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * 用户行为相关服务
 */
object ProvidePlatformBehaviorApiServer {

    /**
     * Every provider in this object follows the same pattern. The class literal passed to
     * createService and the declared return type name the same nested interface, so a new provider
     * should copy both together.
     */
    fun provideCommentInfoServer(): PlatformBehaviorApiServer.CommentInfoServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.CommentInfoServer::class.java)


    fun provideStatisticServer(): PlatformBehaviorApiServer.StatisticServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.StatisticServer::class.java)


    fun provideExcelImportsServer(): PlatformBehaviorApiServer.ExcelImportsServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.ExcelImportsServer::class.java)


    fun providePlatformInformInfosServer(): PlatformBehaviorApiServer.PlatformInformInfosServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.PlatformInformInfosServer::class.java)


    fun provideUserBehaviorServer(): PlatformBehaviorApiServer.UserBehaviorServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.UserBehaviorServer::class.java)


    fun provideUserScoreSServer(): PlatformBehaviorApiServer.UserScoreSServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.UserScoreSServer::class.java)


    fun provideExcelExportsServer(): PlatformBehaviorApiServer.ExcelExportsServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.ExcelExportsServer::class.java)


    /**
     * A HealthsServer also exists under the other API-server types; the PlatformBehaviorApiServer
     * qualifier on both sides is what selects this one.
     */
    fun provideHealthsServer(): PlatformBehaviorApiServer.HealthsServer =
            RetrofitManage.getInstance().createService(PlatformBehaviorApiServer.HealthsServer::class.java)

}
