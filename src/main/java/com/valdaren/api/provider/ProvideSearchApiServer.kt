/*
 * Hands out typed search API clients, one factory function per interface nested in
 * SearchApiServer. Every function asks the shared RetrofitManage.instance for a client via
 * createService and passes the interface's Class object, and callers then use the returned object
 * to make requests. The object keeps no state of its own. Whether repeated calls return a new
 * client or a cached one is decided inside createService, so callers should not rely on getting
 * the same instance twice.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.SearchApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * Api服务实例获取
 */
object ProvideSearchApiServer {
    /**
     * Every provider below has this same shape: the interface's Class goes into createService, and
     * the return type is declared as that same interface, so the compiler checks that the two
     * match. To add a new search endpoint group, declare its interface inside SearchApiServer and
     * add one matching line here. Each call goes through RetrofitManage.instance at call time, so
     * whatever configuration that instance holds when the call happens is used.
     */
    fun provideCourseSearchServer(): SearchApiServer.CourseSearchServer = RetrofitManage.instance.createService(SearchApiServer.CourseSearchServer::class.java)
    fun provideAdvisoryServer(): SearchApiServer.AdvisoryServer = RetrofitManage.instance.createService(SearchApiServer.AdvisoryServer::class.java)
    fun provideSpecilaZoneSelectSServer(): SearchApiServer.SpecilaZoneSelectSServer = RetrofitManage.instance.createService(SearchApiServer.SpecilaZoneSelectSServer::class.java)
    fun provideTopicSearchSServer(): SearchApiServer.TopicSearchSServer = RetrofitManage.instance.createService(SearchApiServer.TopicSearchSServer::class.java)
    fun provideLecturerInfosServer(): SearchApiServer.LecturerInfosServer = RetrofitManage.instance.createService(SearchApiServer.LecturerInfosServer::class.java)
    fun provideNewsInfosServer(): SearchApiServer.NewsInfosServer = RetrofitManage.instance.createService(SearchApiServer.NewsInfosServer::class.java)
    fun provideProductsServer(): SearchApiServer.ProductsServer = RetrofitManage.instance.createService(SearchApiServer.ProductsServer::class.java)
    fun provideGroupDynamicServer(): SearchApiServer.GroupDynamicServer = RetrofitManage.instance.createService(SearchApiServer.GroupDynamicServer::class.java)
    fun provideGroupSearchSServer(): SearchApiServer.GroupSearchSServer = RetrofitManage.instance.createService(SearchApiServer.GroupSearchSServer::class.java)
    fun provideHotSearchServer(): SearchApiServer.HotSearchServer = RetrofitManage.instance.createService(SearchApiServer.HotSearchServer::class.java)
    fun provideNutritionSearchServer(): SearchApiServer.NutritionSearchServer = RetrofitManage.instance.createService(SearchApiServer.NutritionSearchServer::class.java)
    fun provideRecordRelationSearchServer(): SearchApiServer.RecordRelationSearchServer = RetrofitManage.instance.createService(SearchApiServer.RecordRelationSearchServer::class.java)
    fun provideShopSearchSServer(): SearchApiServer.ShopSearchSServer = RetrofitManage.instance.createService(SearchApiServer.ShopSearchSServer::class.java)
    fun provideHealthsServer(): SearchApiServer.HealthsServer = RetrofitManage.instance.createService(SearchApiServer.HealthsServer::class.java)
    fun provideUserNutritioNistInfosServer(): SearchApiServer.UserNutritioNistInfosServer = RetrofitManage.instance.createService(SearchApiServer.UserNutritioNistInfosServer::class.java)
    fun provideCommunityPostsServer(): SearchApiServer.CommunityPostsServer = RetrofitManage.instance.createService(SearchApiServer.CommunityPostsServer::class.java)
    /**
     * The odd spellings in these names, such as SServer and NutritioNist, copy the interface names
     * exactly; renaming one side alone breaks compilation.
     */
    fun provideGroupUseSearchSServer(): SearchApiServer.GroupUseSearchSServer = RetrofitManage.instance.createService(SearchApiServer.GroupUseSearchSServer::class.java)
}
