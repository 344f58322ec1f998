/*
 * Supplies the service interfaces nested in PlatformSupportApiServer. Each method asks the shared
 * RetrofitManage instance to createService for one interface's class literal and returns the
 * result typed as that interface. Nothing is stored in this object, so each call depends only on
 * what RetrofitManage.getInstance() returns at that moment. Apart from the interface they name,
 * the providers are identical.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.PlatformSupportApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * 运营支撑工具相关服务
 */
object ProvidePlatformSupportApiServer {

    /**
     * ExcelExportRecoRdsServer and ExcelExportsServer are separate interfaces, as are
     * ExcelImportRecoRdsServer and ExcelImportsServer. The odd capital in RecoRds must match the
     * nested type's name exactly.
     */
    fun provideExcelExportRecoRdsServer(): PlatformSupportApiServer.ExcelExportRecoRdsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.ExcelExportRecoRdsServer::class.java)


    fun provideSearchHotWordsServer(): PlatformSupportApiServer.SearchHotWordsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.SearchHotWordsServer::class.java)


    /**
     * The behavior and user provider objects also have an ExcelImportsServer. Because each is
     * nested in a different API-server type, a caller must use the provider object that matches
     * the server it wants.
     */
    fun provideExcelImportsServer(): PlatformSupportApiServer.ExcelImportsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.ExcelImportsServer::class.java)


    fun provideExchangeInfosServer(): PlatformSupportApiServer.ExchangeInfosServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.ExchangeInfosServer::class.java)


    fun provideSearchFindsServer(): PlatformSupportApiServer.SearchFindsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.SearchFindsServer::class.java)


    fun provideNoticeCentersServer(): PlatformSupportApiServer.NoticeCentersServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.NoticeCentersServer::class.java)


    fun provideExcelImportRecoRdsServer(): PlatformSupportApiServer.ExcelImportRecoRdsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.ExcelImportRecoRdsServer::class.java)


    fun provideQueueInfosServer(): PlatformSupportApiServer.QueueInfosServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.QueueInfosServer::class.java)


    fun provideExcelExportsServer(): PlatformSupportApiServer.ExcelExportsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.ExcelExportsServer::class.java)


    /**
     * HotStopwordSSServer, HotWordssServer and SearchHotWordsServer are three distinct interfaces
     * with similar names. Swapping one provider for another changes which service the caller gets.
     */
    fun provideHotStopwordSSServer(): PlatformSupportApiServer.HotStopwordSSServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.HotStopwordSSServer::class.java)


    fun provideSensitiveWordsServer(): PlatformSupportApiServer.SensitiveWordsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.SensitiveWordsServer::class.java)


    fun provideUpgradesServer(): PlatformSupportApiServer.UpgradesServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.UpgradesServer::class.java)


    /**
     * UploadsServer goes through the same createService path as every other provider here and gets
     * no special setup in this object.
     */
    fun provideUploadsServer(): PlatformSupportApiServer.UploadsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.UploadsServer::class.java)


    fun provideMqInfosServer(): PlatformSupportApiServer.MqInfosServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.MqInfosServer::class.java)


    /**
     * The spelling SupportExprEssServer must be kept as written, because the class literal and the
     * return type both refer to the nested type by that exact name.
     */
    fun provideSupportExprEssServer(): PlatformSupportApiServer.SupportExprEssServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.SupportExprEssServer::class.java)


    fun provideManagerUsersServer(): PlatformSupportApiServer.ManagerUsersServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.ManagerUsersServer::class.java)


    /**
     * VerifyServer is returned with its interface type already fixed by the declaration, so
     * callers use its methods directly without casting.
     */
    fun provideVerifyServer(): PlatformSupportApiServer.VerifyServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.VerifyServer::class.java)


    /**
     * This HealthsServer belongs to PlatformSupportApiServer and differs from the same-named types
     * in the other providers.
     */
    fun provideHealthsServer(): PlatformSupportApiServer.HealthsServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.HealthsServer::class.java)


    fun provideHotWordssServer(): PlatformSupportApiServer.HotWordssServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.HotWordssServer::class.java)


    fun providePushMessagesServer(): PlatformSupportApiServer.PushMessagesServer =
            RetrofitManage.getInstance().createService(PlatformSupportApiServer.PushMessagesServer::class.java)

}
