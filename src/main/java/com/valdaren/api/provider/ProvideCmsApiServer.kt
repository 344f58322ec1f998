/*
 * Hands out typed client interfaces for the service types nested in CmsApiServer, with one
 * accessor per type. Every accessor asks RetrofitManage.getInstance() for the shared manager and
 * passes the interface's Java class to createService. It returns whatever that call builds, with
 * no cast or wrapping. The object keeps no fields, so any caching, base address or request
 * handling comes from RetrofitManage and not from here.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.CmsApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 * As a Kotlin object this is a single instance, set up on first access. Callers use
 * ProvideCmsApiServer.provideXxx() directly and need no construction or setup call before their
 * first request.
 */
object ProvideCmsApiServer {

	/**
	 * CmsApiServer.ExcelImportsServer is a different type from the ExcelImportsServer nested in
	 * CooperationApiServer. Keep the outer name in both the return type and the class literal when
	 * the two are used in one place.
	 */
	fun provideExcelImportsServer(): CmsApiServer.ExcelImportsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.ExcelImportsServer::class.java)
	}

	/**
	 * HelpDetailssServer is spelled exactly as the nested type is declared, and renaming either
	 * side alone breaks this reference.
	 */
	fun provideHelpDetailssServer(): CmsApiServer.HelpDetailssServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.HelpDetailssServer::class.java)
	}

	fun provideHelpTypesServer(): CmsApiServer.HelpTypesServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.HelpTypesServer::class.java)
	}

	fun provideAdvisoryServer(): CmsApiServer.AdvisoryServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.AdvisoryServer::class.java)
	}

	fun provideCircleUsersServer(): CmsApiServer.CircleUsersServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.CircleUsersServer::class.java)
	}

	fun provideCommunityCirClesServer(): CmsApiServer.CommunityCirClesServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.CommunityCirClesServer::class.java)
	}

	fun provideCommunityTopicUsersServer(): CmsApiServer.CommunityTopicUsersServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.CommunityTopicUsersServer::class.java)
	}

	fun provideNutritionLibrarysServer(): CmsApiServer.NutritionLibrarysServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.NutritionLibrarysServer::class.java)
	}

	fun provideGroupsServer(): CmsApiServer.GroupsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.GroupsServer::class.java)
	}

	/**
	 * Like the import accessor, this looks up RetrofitManage.getInstance() on each call, and this
	 * object holds nothing between calls.
	 */
	fun provideExcelExportsServer(): CmsApiServer.ExcelExportsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.ExcelExportsServer::class.java)
	}

	fun provideGroupUsersServer(): CmsApiServer.GroupUsersServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.GroupUsersServer::class.java)
	}

	fun provideClassifyInfosServer(): CmsApiServer.ClassifyInfosServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.ClassifyInfosServer::class.java)
	}

	fun provideGroupDynamicsServer(): CmsApiServer.GroupDynamicsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.GroupDynamicsServer::class.java)
	}

	fun provideCommunityUserPostsServer(): CmsApiServer.CommunityUserPostsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.CommunityUserPostsServer::class.java)
	}

	fun provideCommunityTopicsServer(): CmsApiServer.CommunityTopicsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.CommunityTopicsServer::class.java)
	}

	fun provideBehaviorTasksServer(): CmsApiServer.BehaviorTasksServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.BehaviorTasksServer::class.java)
	}

	fun provideSpecialZonesServer(): CmsApiServer.SpecialZonesServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.SpecialZonesServer::class.java)
	}

	/**
	 * This HealthsServer is the CmsApiServer one. ProvideCooperationApiServer.provideHealthsServer
	 * returns the interface with the same name from CooperationApiServer, so callers choose the
	 * provider by which API they need.
	 */
	fun provideHealthsServer(): CmsApiServer.HealthsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.HealthsServer::class.java)
	}

	fun provideMerchantDynamicsServer(): CmsApiServer.MerchantDynamicsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.MerchantDynamicsServer::class.java)
	}

	fun provideArticlesServer(): CmsApiServer.ArticlesServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.ArticlesServer::class.java)
	}

	fun provideCommunityPostsServer(): CmsApiServer.CommunityPostsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.CommunityPostsServer::class.java)
	}

	fun provideSpecialZoneSelectSServer(): CmsApiServer.SpecialZoneSelectSServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.SpecialZoneSelectSServer::class.java)
	}

	fun provideSpiderSourceSServer(): CmsApiServer.SpiderSourceSServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.SpiderSourceSServer::class.java)
	}

	/**
	 * Any new CmsApiServer nested interface needs an accessor here in this same form, because this
	 * object does not find them by itself.
	 */
	fun provideUserDynamicsServer(): CmsApiServer.UserDynamicsServer {
		return RetrofitManage.getInstance().createService(CmsApiServer.UserDynamicsServer::class.java)
	}

}
